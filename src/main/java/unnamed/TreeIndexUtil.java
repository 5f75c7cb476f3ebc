package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Utility methods for building and flattening name trees of key/value pairs.
 */
public class TreeIndexUtil {

    /**
     * Adds all of the named leaf entries within {@code root}'s subtree to {@code keyNameMap}.
     *
     * @param root a node of a name tree.
     * @param keyNameMap the map to add entries to.
     * @param nextRLNode a key which has not yet been matched with a value, or {@code null}.
     * @return the key left without a value at the end of a names array, otherwise {@code null}.
     */
    public static PdfString fillKeyMap(PdfDictionary root, HashMap<String, PdfObject> keyNameMap,
                                      PdfString nextRLNode) {
        PdfArray names = (PdfArray) PdfObjects.resolve(root.getItem(PdfName.NAMES));
        if (names != null) {
            for (int i = 0; i < names.size(); ) {
                if (nextRLNode == null) {
                    // No unmatched key, take the next entry as one.
                    nextRLNode = (PdfString) PdfObjects.resolve(names.get(i++));
                }
                if (i >= names.size()) {
                    return nextRLNode;
                }
                String key = PdfText.decode(nextRLNode.getBytes(), null);
                keyNameMap.put(key, names.get(i++));
                nextRLNode = null;
            }
        } else {
            PdfArray kids = (PdfArray) PdfObjects.resolve(root.getItem(PdfName.KIDS));
            if (kids != null) {
                for (int i = 0; i < kids.size(); i++) {
                    nextRLNode = fillKeyMap((PdfDictionary) PdfObjects.resolve(kids.get(i)), keyNameMap,
                            nextRLNode);
                }
            }
        }
        return null;
    }

    /**
     * Builds up the mapping between the keys of a name tree and their values.
     *
     * @param root the root node of the name tree.
     * @return the map.
     */
    public static HashMap<String, PdfObject> buildKeyMap(PdfDictionary root) {
        HashMap<String, PdfObject> keyMap = new HashMap<String, PdfObject>();
        if (root != null) {
            fillKeyMap(root, keyMap, null);
        }
        return keyMap;
    }

    /**
     * Inverse of {@link #buildKeyMap(PdfDictionary)}.
     *
     * @param dictionaries map from names to objects.
     * @param builder A builder for any new dictionary objects.
     *
     * @return the newly built tree.
     */
    public static PdfDictionary buildTree(HashMap<String, ? extends PdfObject>
                                                     dictionaries, PdfObjectFactory builder) {
        if (dictionaries.isEmpty()) {
            return null;
        } else {
            String[] keys = new String[dictionaries.size()];
            keys = dictionaries.keySet().toArray(keys);
            Arrays.sort(keys);
            if (keys.length <= 64) // Keep all the keys in a single flat node.
            {
                PdfDictionary node = new PdfDictionary();
                PdfArray nodeLim = new PdfArray();
                for (int i = 0; i < keys.length; ++i) {
                    // Add in the key part of the pair as a PdfString
                    nodeLim.add(new PdfString(keys[i], null));
                    // and the value object
                    nodeLim.add(dictionaries.get(keys[i]));
                }
                node.setItem(PdfName.NAMES, nodeLim);
                return node;
            } else // split into subnodes, up to 64 values in each leaf.
            {
                // store all nodes at the final level in an array
                int leafNodeCount = (keys.length + 64 - 1) / 64;
                PdfReference[] leafNodes = new PdfReference[leafNodeCount];
                for (int finalIntPtr = 0; finalIntPtr < leafNodeCount; ++finalIntPtr) {
                    // Split the range into 64ish chunks.
                    int start = finalIntPtr * 64;
                    int end = Math.min(start + 64, keys.length);
                    PdfDictionary node = new PdfDictionary();
                    PdfArray nodeLim = new PdfArray();
                    // Add in the first key, as a PdfString
                    nodeLim.add(new PdfString(keys[start], null));
                    // and the last one, in the same way.
                    nodeLim.add(new PdfString(keys[end - 1], null));
                    node.setItem(PdfName.LIMITS, nodeLim);
                    PdfArray nodes = new PdfArray();
                    for (; start < end; ++start)
                    // Mash the key/value pairs in again.
                    {
                        nodes.add(new PdfString(keys[start], null));
                        nodes.add(dictionaries.get(keys[start]));
                    }
                    node.setItem(PdfName.NAMES, nodes);
                    leafNodes[finalIntPtr] = builder.register(node).getReference();
                }
                // Add further levels of nodes until no more than 64 nodes are left.
                int levelStep = 64;
                while (leafNodeCount > 64) {
                    levelStep *= 64;
                    // The number of nodes at this level is the number of keys divided by the level's step, rounded up.
                    int nextLeafNodeCount = (keys.length + levelStep - 1) / levelStep;
                    for (int nextLNIntPtr = 0; nextLNIntPtr < nextLeafNodeCount; ++nextLNIntPtr) {
                        // Split the range into 64ish chunks and grab the references to the previous level.
                        int startRef = nextLNIntPtr * 64;
                        int endRef = Math.min(startRef + 64, leafNodeCount);
                        PdfDictionary node = new PdfDictionary();
                        PdfArray nodeLim = new PdfArray();
                        int smallestKeyIndex = nextLNIntPtr * levelStep;
                        // Add in the first key as a PdfString.
                        nodeLim.add(new PdfString(keys[smallestKeyIndex], null));
                        int largestKeyIndex = Math.min((nextLNIntPtr + 1) * levelStep, keys.length) - 1;
                        // and the last in the same way.
                        nodeLim.add(new PdfString(keys[largestKeyIndex], null));
                        node.setItem(PdfName.LIMITS, nodeLim);
                        PdfArray nodes = new PdfArray();
                        // and the references to the child nodes
                        for (; startRef < endRef; ++startRef) {
                            nodes.add(leafNodes[startRef]);
                        }
                        node.setItem(PdfName.KIDS, nodes);
                        // and update the references.
                        leafNodes[nextLNIntPtr] = builder.register(node).getReference();
                    }
                    leafNodeCount = nextLeafNodeCount;
                }
                PdfArray result = new PdfArray();
                for (int i = 0; i < leafNodeCount; ++i) {
                    result.add(leafNodes[i]);
                }
                // The root node only lists the top level nodes as its kids.
                PdfDictionary root = new PdfDictionary();
                root.setItem(PdfName.KIDS, result);
                return root;
            }
        }
    }
}

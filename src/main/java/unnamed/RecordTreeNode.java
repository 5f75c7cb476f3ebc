/*
 * Node of a typed record tree that keeps child container nodes and leaf sources in separate lists
 * in insertion order, and looks children up by type code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecordTreeNode extends RecordNode {
    public final List containers;
    public final List leaves;
    public final long timestamp;

    public RecordTreeNode(int type, long timestamp) {
        super(type);
        this.timestamp = timestamp;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * Linear scan that returns the first container added with the type, or null; later containers
     * of the same type are reachable only through the list.
     */
    public final RecordTreeNode findContainer(int type) {
        int size = this.containers.size();
        for (int index = 0; index < size; index++) {
            RecordTreeNode container = (RecordTreeNode) this.containers.get(index);
            if (container.type == type) {
                return container;
            }
        }
        return null;
    }

    /**
     * Uses the same first-match rule as findContainer, applied to the leaves.
     */
    public final StreamSource findLeaf(int type) {
        int size = this.leaves.size();
        for (int index = 0; index < size; index++) {
            StreamSource leaf = (StreamSource) this.leaves.get(index);
            if (leaf.type == type) {
                return leaf;
            }
        }
        return null;
    }

    public final void addContainer(RecordTreeNode container) {
        this.containers.add(container);
    }

    public final void addLeaf(StreamSource leaf) {
        this.leaves.add(leaf);
    }

    @Override
    public final String toString() {
        // Prints the type name and both child lists; nested containers print through their own
        // toString, so the whole subtree is included.
        return RecordNode.typeName(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}

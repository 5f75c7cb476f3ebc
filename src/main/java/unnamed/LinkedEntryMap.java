/*
 * Insertion-ordered map kept as a doubly linked list of read-only Node entries, with every lookup
 * a linear scan from the head. put only adds keys not yet present. remove tells each registered
 * iterator about the node before unlinking it, so iterators can step off it. Iterators register in
 * a WeakHashMap keyed by the iterator, so they need no close call and drop out once unreachable.
 * equals compares entries pair by pair in insertion order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Entry<K, V>>
{
    /**
     * Entry with a fixed key and value plus links to its neighbours. equals and hashCode call
     * methods on both key and value, so neither may be null.
     */
    public static class Node<K, V> implements Entry<K, V>
    {

        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        @Override
        public boolean equals(final Object o)
        {
            if (o == this)
                return true;
            if (!(o instanceof Node<?, ?>))
                return false;
            final Node<?, ?> entry = (Node<?, ?>) o;
            return key.equals(entry.key)
                    && value.equals(entry.value);
        }

        @Override
        public K getKey()
        {
            return key;
        }

        @Override
        public V getValue()
        {
            return value;
        }

        @Override
        public int hashCode()
        {
            // Same XOR of key and value hashes that Map.Entry defines.
            return key.hashCode() ^ value.hashCode();
        }

        public Node(K key, V value)
        {
            this.key = key;
            this.value = value;
        }

        @Override
        public V setValue(V object)
        {
            // Values cannot change in place. Changing one means remove then put, which moves the
            // key to the tail.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString()
        {
            return key + "=" + value;
        }
    }

    /**
     * Called for a node just before remove unlinks it, so the node's prev and next links are still
     * intact inside the callback.
     */
    public interface RemovalListener<K, V>
    {
        void onRemoved(Node<K, V> node);

    }

    /**
     * Walks from cursor to end inclusive, with subclasses choosing the direction through
     * stepCursor and stepEnd. Once cursor equals end, nextNode gives null, which makes hasNext
     * false.
     */
    public static abstract class BaseIterator<K, V> implements Iterator<Entry<K, V>>, RemovalListener<K, V>
    {

        public Node<K, V> cursor;

        public Node<K, V> end;

        public BaseIterator(Node<K, V> cursor, Node<K, V> end)
        {
            this.end = end;
            this.cursor = cursor;
        }

        // moves the end of the path back by one node
        public abstract Node<K, V> stepEnd(Node<K, V> node);

        // gets the next element from the current one
        public abstract Node<K, V> stepCursor(Node<K, V> node);

        @Override
        public Entry<K, V> next()
        {
            // Returns null rather than throwing once the walk is exhausted.
            final Node<K, V> current = cursor;
            cursor = nextNode();
            return current;
        }

        public final Node<K, V> nextNode()
        {
            return cursor == end || end == null ? null
                    : stepCursor(cursor);
        }

        @Override
        public boolean hasNext()
        {
            return cursor != null;
        }

        /**
         * Example, ascending over A, B, C with cursor B and end C: removing C steps end back to B,
         * so B is still returned and the walk then stops. Removing B instead moves cursor to C
         * through B's still-intact next link.
         */
        @Override
        public void onRemoved(Node<K, V> removedNode)
        {
            // the only node left in the path was removed
            if (end == removedNode && removedNode == cursor)
                cursor = end = null;
            // step the end back if the end node was removed
            if (end == removedNode)
                end = stepEnd(end);
            // step forward if cursor node was removed
            if (cursor == removedNode)
                cursor = nextNode();
        }
    }

    /**
     * Runs from tail toward head: the cursor follows prev, and a removed end moves to next.
     * AscendingIterator mirrors this.
     */
    public static class DescendingIterator<K, V> extends BaseIterator<K, V>
    {

        public DescendingIterator(Node<K, V> cursor, Node<K, V> end)
        {
            super(cursor, end);
        }

        @Override
        public Node<K, V> stepEnd(Node<K, V> node)
        {
            return node.next;
        }

        @Override
        public Node<K, V> stepCursor(Node<K, V> node)
        {
            return node.prev;
        }
    }

    public static class AscendingIterator<K, V> extends BaseIterator<K, V>
    {

        public AscendingIterator(Node<K, V> cursor, Node<K, V> end)
        {
            super(cursor, end);
        }

        @Override
        public Node<K, V> stepEnd(Node<K, V> node)
        {
            return node.prev;
        }

        @Override
        public Node<K, V> stepCursor(Node<K, V> node)
        {
            return node.next;
        }
    }

    public Node<K, V> head;

    public Node<K, V> tail;

    /**
     * Kept in step by append and remove, so size needs no walk of the list.
     */
    public int count;

    /**
     * The Boolean values carry no meaning; only the weakly held keys are used.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    public Entry<K, V> getHead() {
        return head;
    }

    public Entry<K, V> getTail() {
        return tail;
    }

    /**
     * Iterates from head to tail; if the current node is removed,
     * iteration resumes after its previous node.
     */
    public class ForwardIterator implements Iterator<Entry<K, V>>, RemovalListener<K, V>
    {

        public Node<K, V> current;

        /**
         * True before the first next call, and again after removal stepped back past the head, so
         * the next call restarts from head.
         */
        public boolean started = true;

        @Override
        public Entry<K, V> next()
        {
            Node<K, V> result;
            if (started) {
                started = false;
                result = head;
            } else
                result = current != null ? current.next : null;
            return current = result;
        }

        @Override
        public boolean hasNext()
        {
            return started ? head != null
                    : current != null && current.next != null;
        }

        /**
         * Example, list A, B, C with current B: removing B sets current to A, so next returns
         * A.next, which is C once B is unlinked. Removing the head A makes current null and
         * started true, so next returns the new head.
         */
        @Override
        public void onRemoved(Node<K, V> removedNode)
        {
            // moves back current node if current node was removed
            if (removedNode == current)
                started = (current = current.prev) == null;
        }
    }

    /**
     * This iterator follows live links instead of fixed bounds, so nodes appended during iteration
     * are also visited.
     */
    public ForwardIterator forwardIterator()
    {
        final ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public Iterator<Entry<K, V>> iterator()
    {
        // Head and tail are fixed as bounds now, so entries appended afterwards lie past end and
        // are not visited.
        final AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public Iterator<Entry<K, V>> descendingIterator()
    {
        final DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * Returns the first node whose key equals the argument, or null when none does. put and remove
     * both pay this full scan.
     */
    public Node<K, V> findNode(K key)
    {
        Node<K, V> node = head;
        while (node != null && !node.key.equals(key))
            node = node.next;
        return node;
    }

    /**
     * Appends entry to the tail of the map
     *
     * @param key   key of the new entry
     * @param value value of the new entry
     */
    public Node<K, V> append(K key, V value)
    {
        final Node<K, V> node = new Node<>(key, value);
        count++;
        if (tail == null)
            tail = head = node;
        else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        return node;
    }

    /**
     * Keeps the first value for a key. Example: put(a,1) returns null, then put(a,2) returns 1 and
     * a still maps to 1.
     */
    public V put(K key, V value)
    {
        final Node<K, V> node = findNode(key);
        if (node != null)
            return node.value;
        append(key, value);
        return null;
    }

    public V remove(K key)
    {
        final Node<K, V> node = findNode(key);
        if (node == null) return null;

        // update entry count
        count--;

        // rewire iterators
        if (!iterators.isEmpty())
            for (RemovalListener<K, V> it : iterators.keySet())
                it.onRemoved(node);

        // rewire map
        final Node<K, V> prevNode = node.prev;
        // The iterators were notified above, before these links change, because onRemoved and
        // stepEnd read the node's prev and next.
        final Node<K, V> nextNode = node.next;
        if (prevNode != null)
            prevNode.next = nextNode;
        else
            head = nextNode;

        if (node.next != null)
            node.next.prev = prevNode;
        else
            tail = prevNode;
        // remove all node's connections
        node.next = node.prev = null;
        return node.value;
    }

    public int size()
    {
        return count;
    }

    /**
     * Two maps are equal when they have the same size and matching entries at each position of
     * ascending order. The same entries in a different order are not equal.
     */
    @Override
    public boolean equals(Object object) {
        if(object == this)
            return true;
        if(! (object instanceof LinkedEntryMap<?,?>))
            return false;
        final LinkedEntryMap<?, ?> anotherInstance = (LinkedEntryMap<?, ?>) object;
        if(size() != anotherInstance.size())
            return false;
        Iterator<Entry<K, V>> thisAccess = iterator();
        Iterator<?> oppositeMapAccess = anotherInstance.iterator();
        while (thisAccess.hasNext() && oppositeMapAccess.hasNext()) {
            final Entry<K, V> thisEntry = thisAccess.next();
            final Object anotherEntry = oppositeMapAccess.next();
            if (
                    ( thisEntry == null && anotherEntry != null )
                 || ( thisEntry != null && !thisEntry.equals(anotherEntry) )
                )
                return false;
        }
        if(thisAccess.hasNext() || oppositeMapAccess.hasNext())
            return false;
        return true;
    }

    /**
     * Sum of entry hashes, so order does not affect it. Maps that equals accepts still get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        for (final Entry<K, V> entry : this)
            hash += entry.hashCode();
        return hash;
    }

    /**
     * Example: entries a=1 then b=2 print as [a=1, b=2].
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (final Iterator<Entry<K, V>> each = this.iterator(); each.hasNext();) {
            sb.append(each.next().toString());
            if (each.hasNext())
                sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}

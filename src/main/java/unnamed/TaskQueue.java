/*
 * Bounded queue of QueueTask objects whose methods all synchronize on one lock. enqueue stamps
 * each task with an increasing sequence number, and poll hands back the highest-priority task.
 * removeDuplicate deletes one other task whose key matches, using primary or secondary keys as
 * chosen by the ServiceRegistry config.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TaskQueue {
    public int sequence;
    public final Object lock = new Object();
    public final List items = new LinkedList();

    public TaskQueue() {
    }

    public final QueueTask poll(boolean isAutoRemove) {
        synchronized (lock) {
            if (items.isEmpty()) {
                DebugLog.log("Queue empty");
                return null;
            } else if (items.size() < 2) {
                QueueTask task = (QueueTask) items.get(0);
                if (isAutoRemove) {
                    items.remove(0);
                } else {
                    task.onPeek();
                }
                return task;
            } else {
                // Take out the task with the highest priority
                int innerIndex = 0;
                int maxPriority = Integer.MIN_VALUE;
                int count = 0;
                QueueTask maxTask = null;
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    QueueTask item = (QueueTask) it.next();
                    int priority = item.getPriority();
                    // Strict > keeps the first of equal priorities: for [3, 5, 5, 1], index 1 is
                    // removed and returned. With two or more items, the task is removed whatever
                    // isAutoRemove says.
                    if (priority > maxPriority) {
                        innerIndex = count;
                    }
                    int newMaxPriority = Math.max(priority, maxPriority);
                    if (priority > maxPriority) {
                        maxTask = item;
                    }
                    count++;
                    maxPriority = newMaxPriority;
                }
                items.remove(innerIndex);
                return maxTask;
            }
        }
    }

    public final void enqueue(QueueTask task) {
        synchronized (lock) {
            // Capacity is ten: at size 10 the head, which is the earliest added, is removed before
            // the new task goes on the tail.
            if (items.size() >= 10) {
                DebugLog.log("Queue is full, current size = " + items.size());
                items.remove(0);
            }
            task.setSequence(sequence);
            sequence += 1;
            task.onEnqueued();
            items.add(task);
        }
    }

    public final boolean removeDuplicate(QueueTask task) {
        synchronized (lock) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                QueueTask other = (QueueTask) it.next();
                // The config is read on each pass. Without secondary keys, a task is a duplicate
                // when it is not equal to the given task but has the same primary key.
                if (!ServiceRegistry.getInstance().getConfig().useSecondaryKey()) {
                    if (!task.equals(other) && other.getPrimaryKey().equals(task.getPrimaryKey())) {
                        it.remove();
                        return true;
                    }
                } else if (!ServiceRegistry.getInstance().getConfig().isSecondaryDedupDisabled() && !task.equals(other) && other.getSecondaryKey().equals(task.getSecondaryKey())) {
                    it.remove();
                    return true;
                }
            }
            return false;
        }
    }

    public final boolean contains(QueueTask task) {
        synchronized (lock) {
            if (items.contains(task)) {
                return true;
            }
            return false;
        }
    }

}

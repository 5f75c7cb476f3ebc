/*
 * Resolves a barrier widget's position from the edges of the widgets it references. apply() links
 * the barrier's single start node after each referenced child's start or end node on the barrier's
 * side. It also makes the barrier's own horizontal or vertical run depend on that start node. Once
 * the children's values are known, resolveBarrier resolves start to the smallest child edge for
 * types 0 and 2, or the largest otherwise, plus the margin. applyDimension writes that value back
 * to the widget on the matching axis, and reset clears the run group and invalidates start.
 */
package unnamed;

public class BarrierWidgetRun extends WidgetRun {
    public BarrierWidgetRun(Widget widget) {
        super(widget);
    }

    /**
     * Runs once the dependencies of start hold values. Example: child edges 10, 40 and 25 with
     * margin 8 give 18 for type 0 (left) and 48 for type 1 (right). With no dependencies, min
     * stays -1 and max 0, so start resolves to margin - 1 or to margin.
     */
    @Override
    public void resolveBarrier(LayoutVisitor dependencyGraph) {
        Barrier barrier = (Barrier) this.widget;
        int orientation = barrier.getBarrierType();
        // -1 marks that no dependency has been seen yet, so the first value always replaces it.
        int min = -1;
        int max = 0;
        for (DependencyNode dependency : this.start.dependencies) {
            int measure = dependency.value;
            if (min == -1 || measure < min) {
                min = measure;
            }
            if (max < measure) {
                max = measure;
            }
        }
        // Types 0 and 2 are the LEFT and TOP sides set in apply(), so the nearest edge is the
        // minimum; types 1 and 3 take the maximum.
        if (orientation == 0 || orientation == 2) {
            this.start.resolve(min + barrier.getMargin());
        }
        else {
            this.start.resolve(max + barrier.getMargin());
        }
    }

    /**
     * Types map as 0 LEFT from child horizontal starts, 1 RIGHT from horizontal ends, 2 TOP from
     * vertical starts, and 3 BOTTOM from vertical ends. Any other type returns with start marked
     * resolved but nothing linked.
     */
    @Override
    public void apply() {
        Widget widget = this.widget;
        if (widget instanceof Barrier) {
            // This is set before the type check, so even an unknown barrier type leaves start
            // flagged resolved.
            this.start.resolved = true;
            Barrier barrier = (Barrier) widget;
            int orientation = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.allowsGone();
            int i;
            if (orientation != 0) {
                if (orientation != 1) {
                    if (orientation != 2) {
                        if (orientation != 3) {
                            return;
                        }
                        this.start.side = DependencyNode.Type.BOTTOM;
                        for (i = 0; i < barrier.count; ++i) {
                            Widget child = barrier.widgets[i];
                            // Children with visibility 8 are left out unless the barrier allows
                            // gone widgets. Each kept child is linked both ways: its node targets
                            // start, and start lists it as a dependency.
                            if (allowsGoneWidget || child.getVisibility() != 8) {
                                DependencyNode node = child.verticalRun.end;
                                node.targets.add(this.start);
                                this.start.dependencies.add(node);
                            }
                        }
                    }
                    else {
                        this.start.side = DependencyNode.Type.TOP;
                        for (i = 0; i < barrier.count; ++i) {
                            Widget child = barrier.widgets[i];
                            if (allowsGoneWidget || child.getVisibility() != 8) {
                                DependencyNode node = child.verticalRun.start;
                                node.targets.add(this.start);
                                this.start.dependencies.add(node);
                            }
                        }
                    }
                    // Both vertical types, 2 and 3, fall through to here, so the barrier's own
                    // vertical run start and end depend on its start node.
                    this.addTarget(this.widget.verticalRun.start);
                    this.addTarget(this.widget.verticalRun.end);
                } else {
                    this.start.side = DependencyNode.Type.RIGHT;
                    for (i = 0; i < barrier.count; ++i) {
                        Widget child = barrier.widgets[i];
                        if (allowsGoneWidget || child.getVisibility() != 8) {
                            DependencyNode node = child.horizontalRun.end;
                            node.targets.add(this.start);
                            this.start.dependencies.add(node);
                        }
                    }
                    this.addTarget(this.widget.horizontalRun.start);
                    this.addTarget(this.widget.horizontalRun.end);
                }
            } else {
                this.start.side = DependencyNode.Type.LEFT;
                for (i = 0; i < barrier.count; ++i) {
                    Widget child = barrier.widgets[i];
                    if (allowsGoneWidget || child.getVisibility() != 8) {
                        DependencyNode node = child.horizontalRun.start;
                        node.targets.add(this.start);
                        this.start.dependencies.add(node);
                    }
                }
                this.addTarget(this.widget.horizontalRun.start);
                this.addTarget(this.widget.horizontalRun.end);
            }
        }
    }

    /**
     * Types 0 and 1 are horizontal barriers, so the resolved start value becomes the horizontal
     * dimension; all other types set the vertical one.
     */
    @Override
    public void applyDimension() {
        Widget widget = this.widget;
        if (widget instanceof Barrier) {
            int orientation = ((Barrier) widget).getBarrierType();
            if (orientation == 0 || orientation == 1) {
                this.widget.setHorizontalDimension(this.start.value);
            }
            else {
                this.widget.setVerticalDimension(this.start.value);
            }
        }
    }

    @Override
    public void reset() {
        this.runGroup = null;
        this.start.invalidate();
    }

    /**
     * Always reports false.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Same two-sided link as the child links in apply(): anchor becomes a target of start, and
     * start is recorded among anchor's dependencies.
     */
    public final void addTarget(DependencyNode anchor) {
        this.start.targets.add(anchor);
        anchor.dependencies.add(this.start);
    }
}

/*
 * Solves the horizontal run of one constraint-layout widget: its start and end dependency nodes
 * and its width dimension. apply first tries to resolve the width when the widget is
 * match-constraint, as a percent of the parent, from a ratio against the vertical run, or as the
 * spread between anchors, and then places start and end once both anchor targets are ready to
 * solve. When a ratio ties the two axes, apply also resolves the vertical run's dimension.
 * updateFromSolver copies a resolved start into the widget's x, and reset and clear drop solved
 * state before another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends RunBase {
    /**
     * Scratch buffer shared by all instances for computeDimensions output, index 0 the width and
     * index 1 the height; its contents hold only until the next computeDimensions call.
     */
    public static final int[] tempDimensions = new int[2];

    public HorizontalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    public final void reset() {
        // Unlike clear, keeps runGroup and only sets resolved to false on the dimension instead of
        // clearing its state.
        this.solved = false;
        DependencyNode startNode = this.start;
        startNode.clearState();
        startNode.resolved = false;
        DependencyNode endNode = this.end;
        endNode.clearState();
        endNode.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final boolean isMatchConstraintDependent() {
        // Any behaviour other than match-constraint counts as dependent; match-constraint does
        // only when its default width mode is 0.
        if (this.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
            return true;
        }
        return this.widget.matchConstraintDefaultWidth == 0;
    }

    @Override
    public final void clear() {
        this.runGroup = null;
        this.start.clearState();
        this.end.clearState();
        this.dimension.clearState();
        this.solved = false;
    }

    // Resolves the horizontal size and position of the widget from its constraints.
    @Override
    public final void apply(ChainContext chainManager) {
        DependencyNode startNode = this.start;
        DimensionValue dimensionValue = this.dimension;
        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
        // A run type whose ordinal is 3 is placed by updateCenter against the left and right
        // anchors and skips all sizing and placement below.
        if (LayoutUtils.ordinal(this.runType) == 3) {
            updateCenter(this.widget.left, this.widget.right, 0);
            return;
        }
        if (!dimensionValue.resolved && this.dimensionBehaviour == matchConstraint) {
            ConstraintWidget owner = this.widget;
            int defaultWidth = owner.matchConstraintDefaultWidth;
            int size = 0;
            // Mode 2 takes a percent of the parent's resolved width in the else branch; mode 3
            // derives the width from a ratio; other modes leave the width to the anchor-based
            // steps below.
            if (defaultWidth != 2) {
                if (defaultWidth == 3) {
                    int defaultHeight = owner.matchConstraintDefaultHeight;
                    // When the height mode is neither 0 nor 3, the width follows the vertical
                    // run's size directly: side 0 divides by the ratio, sides -1 and 1 multiply,
                    // e.g. height 100 and ratio 1.5 give 150 on side 1 and 67 on side 0; any other
                    // side resolves 0.
                    if (defaultHeight != 0 && defaultHeight != 3) {
                        int ratioSide = owner.dimensionRatioSide;
                        if (ratioSide != -1) {
                            if (ratioSide != 0) {
                                if (ratioSide == 1) {
                                    size = (int) (this.widget.verticalRun.dimension.value * this.widget.dimensionRatio + 0.5f);
                                }
                            } else {
                                size = (int) (this.widget.verticalRun.dimension.value / this.widget.dimensionRatio + 0.5f);
                            }
                        } else {
                            size = (int) (this.widget.verticalRun.dimension.value * this.widget.dimensionRatio + 0.5f);
                        }
                        dimensionValue.resolve(size);
                    } else {
                        RunBase verticalRun = owner.verticalRun;
                        DependencyNode verticalStart = verticalRun.start;
                        DependencyNode verticalEnd = verticalRun.end;
                        boolean hasLeft = owner.left.target != null;
                        boolean hasTop = owner.top.target != null;
                        boolean hasRight = owner.right.target != null;
                        boolean hasBottom = owner.bottom.target != null;
                        int ratioSide = owner.dimensionRatioSide;
                        // With all four sides connected, computeDimensions fits the ratio into
                        // both spans; which positions it uses depends on what is already resolved:
                        // the resolved vertical nodes, the resolved horizontal nodes, or else the
                        // first targets of all four nodes.
                        if (hasLeft && hasTop && hasRight && hasBottom) {
                            float ratio = owner.dimensionRatio;
                            boolean verticalStartResolved = verticalStart.resolved;
                            ArrayList verticalStartTargets = verticalStart.targets;
                            ArrayList startTargets = startNode.targets;
                            int[] dimensions = tempDimensions;
                            if (verticalStartResolved && verticalEnd.resolved) {
                                if (startNode.readyToSolve && this.end.readyToSolve) {
                                    // Horizontal span comes from the anchor targets with margins
                                    // added and subtracted; vertical span from the already
                                    // resolved vertical nodes' own values.
                                    computeDimensions(dimensions, ((DependencyNode) startTargets.get(0)).value + this.start.margin, ((DependencyNode) this.end.targets.get(0)).value - this.end.margin, verticalStart.value + verticalStart.margin, verticalEnd.value - verticalEnd.margin, ratio, ratioSide);
                                    dimensionValue.resolve(dimensions[0]);
                                    this.widget.verticalRun.dimension.resolve(dimensions[1]);
                                    return;
                                }
                                return;
                            }
                            if (startNode.resolved && this.end.resolved) {
                                if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                    return;
                                }
                                computeDimensions(dimensions, this.start.value + startNode.margin, this.end.value - this.end.margin, ((DependencyNode) verticalStartTargets.get(0)).value + verticalStart.margin, ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, ratioSide);
                                dimensionValue.resolve(dimensions[0]);
                                this.widget.verticalRun.dimension.resolve(dimensions[1]);
                            }
                            // Also reached after the resolved-horizontal branch above, which has
                            // no return, and then computes again from the first targets of all
                            // four nodes.
                            if (!this.start.readyToSolve || !this.end.readyToSolve || !verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                return;
                            }
                            computeDimensions(dimensions, ((DependencyNode) startTargets.get(0)).value + this.start.margin, ((DependencyNode) this.end.targets.get(0)).value - this.end.margin, ((DependencyNode) verticalStartTargets.get(0)).value + verticalStart.margin, ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, ratioSide);
                            dimensionValue.resolve(dimensions[0]);
                            this.widget.verticalRun.dimension.resolve(dimensions[1]);
                        } else if (hasLeft && hasRight) {
                            // Only horizontal anchors: width is the span clamped by limitDimension
                            // on axis 0, height comes from the ratio and is clamped on axis 1, and
                            // a changed height sends the width back through the ratio; e.g. span
                            // 200, ratio 2, side 1 give height 100, and a clamp to 80 gives width
                            // 160.
                            if (!startNode.readyToSolve || !this.end.readyToSolve) {
                                return;
                            }
                            float ratio = owner.dimensionRatio;
                            int startPosition = ((DependencyNode) this.start.targets.get(0)).value + this.start.margin;
                            int endPosition = ((DependencyNode) this.end.targets.get(0)).value - this.end.margin;
                            if (ratioSide != -1) {
                                if (ratioSide != 0) {
                                    if (ratioSide == 1) {
                                        int width = limitDimension(endPosition - startPosition, 0);
                                        int height = (int) ((width / ratio) + 0.5f);
                                        int limitedHeight = limitDimension(height, 1);
                                        if (height != limitedHeight) {
                                            width = (int) ((limitedHeight * ratio) + 0.5f);
                                        }
                                        dimensionValue.resolve(width);
                                        this.widget.verticalRun.dimension.resolve(limitedHeight);
                                    }
                                } else {
                                    int width = limitDimension(endPosition - startPosition, 0);
                                    int height = (int) ((width * ratio) + 0.5f);
                                    int limitedHeight = limitDimension(height, 1);
                                    if (height != limitedHeight) {
                                        width = (int) ((limitedHeight / ratio) + 0.5f);
                                    }
                                    dimensionValue.resolve(width);
                                    this.widget.verticalRun.dimension.resolve(limitedHeight);
                                }
                            } else {
                                int width = limitDimension(endPosition - startPosition, 0);
                                int height = (int) ((width * ratio) + 0.5f);
                                int limitedHeight = limitDimension(height, 1);
                                if (height != limitedHeight) {
                                    width = (int) ((limitedHeight / ratio) + 0.5f);
                                }
                                dimensionValue.resolve(width);
                                this.widget.verticalRun.dimension.resolve(limitedHeight);
                            }
                        } else if (hasTop && hasBottom) {
                            // Mirror of the case above with height taken from the vertical span:
                            // side 0 multiplies to get the width, sides -1 and 1 divide, and any
                            // other side resolves nothing.
                            if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                return;
                            }
                            float ratio = owner.dimensionRatio;
                            int startPosition = ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin;
                            int endPosition = ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;
                            if (ratioSide == 0) {
                                int height = limitDimension(endPosition - startPosition, 1);
                                int width = (int) ((height * ratio) + 0.5f);
                                int limitedWidth = limitDimension(width, 0);
                                if (width != limitedWidth) {
                                    height = (int) ((limitedWidth / ratio) + 0.5f);
                                }
                                dimensionValue.resolve(limitedWidth);
                                this.widget.verticalRun.dimension.resolve(height);
                            } else if (ratioSide == -1 || ratioSide == 1) {
                                int height = limitDimension(endPosition - startPosition, 1);
                                int width = (int) ((height / ratio) + 0.5f);
                                int limitedWidth = limitDimension(width, 0);
                                if (width != limitedWidth) {
                                    height = (int) ((limitedWidth * ratio) + 0.5f);
                                }
                                dimensionValue.resolve(limitedWidth);
                                this.widget.verticalRun.dimension.resolve(height);
                            }
                        }
                    }
                }
            } else {
                // E.g. parent width 300 with percent 0.5 gives (int) (150 + 0.5) = 150; nothing is
                // resolved when there is no parent or the parent's width is still unresolved.
                ConstraintWidget parent = owner.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.horizontalRun.dimension;
                    if (parentDimension.resolved) {
                        dimensionValue.resolve((int) ((parentDimension.value * this.widget.matchConstraintPercentWidth) + 0.5f));
                    }
                }
            }
        }
        ArrayList startTargets = startNode.targets;
        DependencyNode endNode = this.end;
        ArrayList endTargets = endNode.targets;
        // Placement needs both anchor nodes ready to solve; otherwise apply returns with positions
        // unresolved.
        if (!startNode.readyToSolve || !endNode.readyToSolve) {
            return;
        }
        // Nothing below runs once start, end and width are all resolved.
        if (!startNode.resolved || !endNode.resolved || !dimensionValue.resolved) {
            if (!dimensionValue.resolved && this.dimensionBehaviour == matchConstraint) {
                ConstraintWidget current = this.widget;
                // Spread mode outside a horizontal chain: both ends are resolved at their targets
                // plus margins and the width is their distance, e.g. start target 10 with margin 5
                // and end target 90 with margin 0 give start 15, end 90 and width 75.
                if (current.matchConstraintDefaultWidth == 0 && !current.isInHorizontalChain()) {
                    DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                    DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                    int startPosition = startTarget.value + startNode.margin;
                    int endPosition = endTarget.value + endNode.margin;
                    startNode.resolve(startPosition);
                    endNode.resolve(endPosition);
                    dimensionValue.resolve(endPosition - startPosition);
                    return;
                }
            }
            // Wrap-limited mode: the width is the smaller of the available span and the wrap size,
            // raised to the minimum width and, when a positive maximum is set, capped by it; e.g.
            // span 120, wrap 80, min 100 and max 0 give 100.
            if (!dimensionValue.resolved && this.dimensionBehaviour == matchConstraint && this.matchConstraintsType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                int startPosition = startTarget.value + startNode.margin;
                int endPosition = endTarget.value + endNode.margin;
                int min = Math.min(endPosition - startPosition, dimensionValue.wrapValue);
                ConstraintWidget current = this.widget;
                int minWidth = current.matchConstraintMinWidth;
                int max = Math.max(minWidth, min);
                int maxWidth = current.matchConstraintMaxWidth;
                if (maxWidth > 0) {
                    max = Math.min(maxWidth, max);
                }
                dimensionValue.resolve(max);
            }
            if (!dimensionValue.resolved) {
                return;
            }
            // Start = startPos + (span - width) * bias, truncated after adding 0.5, and end =
            // start + width; e.g. positions 0 and 200, width 100 and bias 0.3 give start 30 and
            // end 130. Both ends on the same node force bias 0.5 and skip margins.
            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
            int startPosition = startTarget.value;
            int endPosition = endTarget.value;
            float bias = this.widget.horizontalBiasPercent;
            if (startTarget == endTarget) {
                bias = 0.5f;
            } else {
                startPosition += startNode.margin;
                endPosition += endNode.margin;
            }
            startNode.resolve((int) ((((endPosition - startPosition) - dimensionValue.value) * bias) + (startPosition + 0.5f)));
            this.end.resolve(this.start.value + dimensionValue.value);
        }
    }

    // Fits a size with the given ratio into the horizontal and vertical spans; writes width and height to result.
    public static void computeDimensions(int[] result, int startX, int endX, int startY, int endY, float ratio, int side) {
        // Side 0 keeps the height and takes width = height * ratio; side 1 keeps the width and
        // takes height = width * ratio; side -1 keeps the height if its ratio width fits, else
        // keeps the width if width / ratio fits. Otherwise, and for any other side, result stays
        // untouched. E.g. spans 200 by 100, ratio 1.5, side -1: 150 fits, giving 150 by 100.
        int width = endX - startX;
        int height = endY - startY;
        if (side != -1) {
            if (side == 0) {
                result[0] = (int) ((height * ratio) + 0.5f);
                result[1] = height;
                return;
            } else if (side != 1) {
                return;
            } else {
                result[0] = width;
                result[1] = (int) ((width * ratio) + 0.5f);
                return;
            }
        }
        int ratioWidth = (int) ((height * ratio) + 0.5f);
        int ratioHeight = (int) ((width / ratio) + 0.5f);
        if (ratioWidth <= width) {
            result[0] = ratioWidth;
            result[1] = height;
        } else if (ratioHeight <= height) {
            result[0] = width;
            result[1] = ratioHeight;
        }
    }

    @Override
    public final void updateFromSolver() {
        DependencyNode startNode = this.start;
        // x keeps its previous value while start is unresolved.
        if (startNode.resolved) {
            this.widget.x = startNode.value;
        }
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }
}

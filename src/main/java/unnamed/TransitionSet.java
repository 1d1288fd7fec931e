/*
 * Groups child transitions and forwards settings and lifecycle calls to each of them. start either
 * starts every child at once or, in sequential mode, starts only the first child after giving each
 * earlier child a TransitionSetListener that holds the next one. Settings made on the set
 * (interpolator, prepare, transition info, corner treatment) are recorded as bits in flags, and
 * duration is kept when non-negative, so addTransition can apply them to children added later. The
 * default constructor builds a sequential set of FadeTransition(2), ChangeBoundsTransition and
 * FadeTransition(1).
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Holds child transitions and runs them together or one after another.
 * The ordering is sequential by default.
 */
public final class TransitionSet extends Transition {

    /**
     * Children in the order they run in sequential mode; in that mode only the first child
     * receives the set's start delay.
     */
    public ArrayList<Transition> transitions = new ArrayList<>();

    /**
     * true starts all children together and false chains them; the constructor switches it to
     * false through setOrdering(1).
     */
    public boolean playTogether = true;

    public boolean reversed = false;

    /**
     * Bit 1 is interpolator, 2 is prepareTransitions, 4 is transition info and 8 is corner
     * treatment; addTransition reads these bits to configure new children.
     */
    public int flags = 0;
    public int transitionCount;

    /**
     * Kept only so addTransition can pass it to children added after setCornerTreatment.
     */
    private CornerTreatment childCornerTreatment;

    public void applyDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not pushed to children, which keep their
        // own; for example, -1 leaves every child unchanged.
        if (duration >= 0 && transitions != null) {
            int cnt = transitions.size();
            for (int i = 0; i < cnt; i++) {
                transitions.get(i).setDuration(duration);
            }
        }
    }

    public void setOrdering(int ordering) {
        switch (ordering) {
            case 1:
                playTogether = false;
                break;
            case 0:
                playTogether = true;
                break;
            default:
                // Any ordering other than 0 or 1, for example 2, throws.
                throw new AndroidRuntimeException(StringFormatter.format(ordering,
                        "Invalid parameter for TransitionSet "
                                + "ordering: "));
        }
    }

    @Override
    public Transition addCallback(TransitionCallback listener) {
        // Returns the set itself so chained calls keep working on the set.
        super.addCallback(listener);
        return this;
    }

    @Override
    public void prepareTransitions() {
        // Flag 2 makes children added later run prepareTransitions too.
        flags |= 2;
        int cnt = transitions.size();
        for (int i = 0; i < cnt; i++) {
            transitions.get(i).prepareTransitions();
        }
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, Presenter startValues,
            Presenter endValues, ArrayList startValuesList, ArrayList endValuesList) {
        long startDelay = this.startDelay;
        for (int i = 0; i < transitions.size(); ++i) {
            Transition childTransition = transitions.get(i);
            // In together mode every child gets the set's delay; in sequential mode only child 0
            // does, because the rest are started by the chain. A positive child delay is added to
            // it: a set delay of 100 with a child delay of 50 gives 150, and with a child delay of
            // 0 gives 100.
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = childTransition.startDelay;
                if (childStartDelay > 0) {
                    childTransition.setStartDelay(childStartDelay + startDelay);
                } else {
                    childTransition.setStartDelay(startDelay);
                }
            }
            childTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                    endValuesList);
        }
    }

    @Override
    public void finishAnimations() {
        for (int i = 0; i < transitions.size(); ++i) {
            Transition childTransition = (Transition) transitions.get(i);
            childTransition.finishAnimations();
        }
        // Children are finished before the set's own finish runs.
        super.finishAnimations();
    }

    @Override
    public Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // A fresh list stops the clone from sharing children with the original; each child is
        // cloned and reparented to the clone.
        clone.transitions = new ArrayList<Transition>();
        int num = transitions.size();
        for (int i = 0; i < num; ++i) {
            Transition childClone = transitions.get(i).clone();
            clone.transitions.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Values are captured only when the set targets the view, and only by children that also
        // target it; each such child is recorded in targets.
        if (isValidTarget(view)) {
            int cnt = transitions.size();
            for (int i = 0; i < cnt; i++) {
                Transition child = transitions.get(i);
                if (child.isValidTarget(view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    @Override
    public void captureValues(TransitionValues values) {
        // Unlike the start and end capture, this forwards to every child with no target check.
        int cnt = transitions.size();
        for (int i = 0; i < cnt; i++) {
            transitions.get(i).captureValues(values);
        }
    }

    @Override
    public void pauseView(View view) {
        super.pauseView(view);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pauseView(view);
        }
    }

    @Override
    public void resumeView(View view) {
        super.resumeView(view);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).resumeView(view);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        int numListeners = transitions.size();
        for (int i = 0; i < numListeners; ++i) {
            transitions.get(i).cancel();
        }
    }

    public TransitionSet() {
        setOrdering(1);
        addTransition(new FadeTransition(2));
        addTransition(new ChangeBoundsTransition());
        addTransition(new FadeTransition(1));
    }

    public void applyInterpolator(TimeInterpolator interpolator) {
        flags |= 1;
        if (transitions != null) {
            int cnt = transitions.size();
            for (int i = 0; i < cnt; i++) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            int cnt = transitions.size();
            for (int i = 0; i < cnt; i++) {
                Transition child = transitions.get(i);
                if (child.isValidTarget(view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    public void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        // Settings are reapplied in a fixed order, duration when non-negative and then each
        // flagged setting, so a child added late matches the children added earlier.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.prepareTransitions();
        }
        if ((flags & 4) != 0) {
            transition.setTransitionInfo(transitionInfo);
        }
        if ((flags & 8) != 0) {
            transition.setCornerTreatment(childCornerTreatment);
        }
    }

    @Override
    public void setStartDelay(long startDelay) {
        // Only stored here; createAnimators passes it on to the children.
        this.startDelay = startDelay;
    }

    @Override
    public String describe(String str) {
        String str2 = super.describe(str);
        for (int i = 0; i < transitions.size(); i++) {
            // Each child goes on its own line, indented two spaces more than the set.
            str2 = FormatUtil.withSeparator(str2, "\n").append(
                    ((Transition) transitions.get(i)).describe(str.concat("  "))).toString();
        }
        return str2;
    }

    @Override
    public void start() {
        // An empty set still reports start and end at once, so its listeners see both events.
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        TransitionSetListener listener = new TransitionSetListener();
        listener.owner = this;
        int len = transitions.size();
        Transition child;
        for (int i = 0; i < len; i++) {
            child = transitions.get(i);
            child.addListener(listener);
        }
        // Recorded after the shared listener is attached and before any child starts.
        transitionCount = transitions.size();
        if (playTogether) {
            int cnt = transitions.size();
            for (int i1 = 0; i1 < cnt; i1++) {
                transitions.get(i1).start();
            }
        } else {
            int cnt = transitions.size();
            // Links each child to the next. With three children, child 0's listener holds child 1
            // and child 1's holds child 2, and only child 0 is started here.
            for (int i = 1; i < cnt; i++) {
                Transition prevTransition = transitions.get(i - 1);
                Transition nextTransition = transitions.get(i);
                prevTransition.addListener(new TransitionSetListener(nextTransition));
            }
            Transition firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        }
    }

    @Override
    public void setDuration(long duration) {
        applyDuration(duration);
    }

    @Override
    public void setCornerTreatment(CornerTreatment pathMotion) {
        // Flag 8 makes later children receive the same corner treatment in addTransition.
        flags |= 8;
        childCornerTreatment = pathMotion;
        int arrayLength = transitions.size();
        for (int i = 0; i < arrayLength; i++) {
            transitions.get(i).setCornerTreatment(pathMotion);
        }
    }

    @Override
    public void setInterpolator(TimeInterpolator interpolator) {
        applyInterpolator(interpolator);
    }

    @Override
    public void setTransitionInfo(Utils epicenterCallback) {
        super.setTransitionInfo(epicenterCallback);
        // Unlike setCornerTreatment, this has no separate field: the super call stores the value
        // that addTransition later hands to new children.
        flags |= 4;
        if (transitions != null) {
            int cnt = transitions.size();
            for (int i = 0; i < cnt; i++) {
                transitions.get(i).setTransitionInfo(epicenterCallback);
            }
        }
    }
}

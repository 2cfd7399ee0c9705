/*
 * Comparator that orders Candidate objects by the FocusNavigator's distance weight towards one
 * fixed target, with the highest weight first.
 */
package app.util;

import java.util.Comparator;

public class ScoreComparator implements Comparator<Candidate>
{
    public final FocusNavigator scorer;
    public final Candidate target;

    public ScoreComparator(FocusNavigator scorer, Candidate target)
    {
        this.scorer = scorer;
        this.target = target;
    }

    @Override
    public int compare(Candidate a, Candidate b)
    {
        // orders candidates by descending weight towards the target
        float weightA = scorer.getDistanceWeight(a, target);
        // Passing b's weight first reverses the order, and Float.compare, unlike subtraction,
        // gives a consistent order even for NaN.
        return Float.compare(
                scorer.getDistanceWeight(b, target),
                weightA);
    }
}

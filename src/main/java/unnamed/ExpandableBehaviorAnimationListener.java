/*
 * Animator listener that sets the b_3 field of the ExpandableTransformationBehavior it was created
 * with to null once the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorAnimationListener extends
	AnimatorListenerAdapter
{

	public final ExpandableTransformationBehavior behavior;

	public ExpandableBehaviorAnimationListener(ExpandableTransformationBehavior behavior) {
		this.behavior = behavior;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		behavior.b_3 = null;
	}
}

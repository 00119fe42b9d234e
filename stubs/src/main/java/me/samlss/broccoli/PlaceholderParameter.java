// Stand-in for Broccoli (PlaceholderParameter): a view, the drawable that covers it while loading, and an
// optional animation.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

public class PlaceholderParameter {
    final View view;
    final Drawable drawable;
    final Animation animation;

    PlaceholderParameter(View view, Drawable drawable, Animation animation) {
        this.view = view;
        this.drawable = drawable;
        this.animation = animation;
    }

    public static class Builder {
        private View mView;
        private Drawable mDrawable;
        private Animation mAnimation;

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            mDrawable = drawable;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            mAnimation = animation;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(mView, mDrawable, mAnimation);
        }
    }
}

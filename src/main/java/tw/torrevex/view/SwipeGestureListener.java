/*
 * Turns flings on the keyboard into swipe actions. onFling ignores flings while a key is pressed
 * and derives an average velocity from the keyboard's SwipeTracker samples. It tests the fling
 * against distance thresholds of a quarter of the width and a third of the height, and against a
 * speed threshold taken from the keyboard's popupWidth. Left, up and down swipes call the action
 * listener when enabled in the settings; on the phone keyboard, up and down switch the phonetic
 * keyboard instead. Returning false leaves the event unhandled.
 */
package tw.torrevex.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.preference.ZhuYinIMESettings;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final KeyboardView keyboardView;

    SwipeGestureListener(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        KeyboardView keyboardView = this.keyboardView;
        boolean pressing = keyboardView.pressing;
        KeyboardView.SwipeTracker swipeTracker = keyboardView.swipeTracker;
        if (!pressing) {
            float deltaX = motionEvent2.getX() - motionEvent.getX();
            float deltaY = motionEvent2.getY() - motionEvent.getY();
            int travelX = keyboardView.getWidth() / 4;
            int travelY = keyboardView.getHeight() / 3;
            float[] xs = swipeTracker.xs;
            float[] ys = swipeTracker.ys;
            long[] times = swipeTracker.times;
            float oldestX = xs[0];
            float oldestY = ys[0];
            long oldestTime = times[0];
            int count;
            // Counts the recorded samples, at most four, stopping at the first zero timestamp.
            for (count = 0; count < 4 && times[count] != 0L; count++) {}
            // Average the velocities of the recorded samples relative to the oldest one
            float averageY = 0.0F;
            float averageX = 0.0F;
            for (int index = 1; index < count; index++) {
                // Samples sharing the oldest timestamp are skipped. Each speed is multiplied by
                // 1000, and the running average halves the previous value with each new sample, so
                // later samples weigh more: speeds 100, 200 and 400 give 100, 150, then 275.
                int elapsed = (int) (times[index] - oldestTime);
                if (elapsed != 0) {
                    float distanceX = xs[index] - oldestX;
                    float elapsedTime = elapsed;
                    float sampleX = distanceX / elapsedTime * 1000.0F;
                    if (averageX == 0.0F) {
                        averageX = sampleX;
                    } else {
                        averageX = (averageX + sampleX) * 0.5F;
                    }
                    float sampleY = (ys[index] - oldestY) / elapsedTime * 1000.0F;
                    if (averageY == 0.0F) {
                        averageY = sampleY;
                    } else {
                        averageY = (averageY + sampleY) * 0.5F;
                    }
                }
            }
            // The horizontal average is stored in velocityY and the vertical one in velocityX, and
            // both are read back below under the matching ending names.
            swipeTracker.velocityY = averageX < 0.0F ? Math.max(averageX, -3.4028235E38F) : Math.min(averageX, Float.MAX_VALUE);
            swipeTracker.velocityX = averageY < 0.0F ? Math.max(averageY, -3.4028235E38F) : Math.min(averageY, Float.MAX_VALUE);
            boolean disambiguate = keyboardView.initialized;
            float endingVelocityX = swipeTracker.velocityY;
            float endingVelocityY = swipeTracker.velocityX;
            int minVelocity = keyboardView.popupWidth;
            float minVelocityValue = minVelocity;
            // Horizontal tests come first, so a fling that passes both a horizontal and a vertical
            // test counts as horizontal.
            if (!(velocityX > minVelocityValue) || !(velocityX > 0.0F) || !(deltaX > travelX)) {
                float negativeMinVelocity = -minVelocity;
                if (velocityX < negativeMinVelocity && velocityX < 0.0F && deltaX < -travelX) {
                    // With disambiguation on, a fling whose ending speed fell below a quarter of
                    // the fling speed is rejected. For example, velocityX -2000 with an ending
                    // speed of -300 is above -500, so this returns false.
                    if (disambiguate && endingVelocityX > velocityX / 4.0F) {
                        return false;
                    }
                    if (ZhuYinIMESettings.instance.swipeGestures.contains("swipe_left")) {
                        keyboardView.actionListener.swipeLeft();
                        return true;
                    }
                } else if (velocityY < negativeMinVelocity && velocityY < 0.0F && deltaY < -travelY) {
                    if (disambiguate && endingVelocityY > velocityY / 4.0F) {
                        return false;
                    }
                    // On the phone keyboard, both vertical swipes cycle the phonetic keyboard and
                    // reapply the input type, whatever the swipe settings say.
                    if (keyboardView.getKeyboard() == keyboardView.phoneKeyboard) {
                        ZhuYinIMESettings.instance.trySwitchToNextPhoneticKeyboard();
                        ZhuYinIME.getInstance().applyInputType();
                        return true;
                    }
                    if (ZhuYinIMESettings.instance.swipeGestures.contains("swipe_up")) {
                        keyboardView.actionListener.swipeUp();
                        return true;
                    }
                } else {
                    if (!(velocityY > minVelocityValue) || !(velocityY > 0.0F) || !(deltaY > travelY) || disambiguate && endingVelocityY < velocityY / 4.0F) {
                        return false;
                    }
                    if (keyboardView.getKeyboard() == keyboardView.phoneKeyboard) {
                        ZhuYinIMESettings.instance.trySwitchToNextPhoneticKeyboard();
                        ZhuYinIME.getInstance().applyInputType();
                        return true;
                    }
                    if (ZhuYinIMESettings.instance.swipeGestures.contains("swipe_down")) {
                        keyboardView.actionListener.swipeDown();
                    }
                }
                // Reached after a down swipe, or when a left or up swipe passes its tests but is
                // disabled in the settings; the fling is consumed either way.
                return true;
            }
            // A swipe to the right has no action
            if (!disambiguate || !(endingVelocityX < velocityX / 4.0F)) {
                return true;
            }
        }
        return false;
    }
}

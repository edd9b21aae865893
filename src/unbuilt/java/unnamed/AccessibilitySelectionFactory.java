/*
 * Static helpers that build AccessibilityNodeInfo.Selection and SelectionPosition objects,
 * forwarding every argument unchanged to the platform constructors. A position can be anchored on
 * a View or on an AccessibilityNodeInfo; a Selection joins a start and an end position.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilitySelectionFactory {
        /**
         * Takes two positions built by the helpers below; no check is made that start comes before
         * end.
         */
        public static AccessibilityNodeInfo.Selection newSelection(final AccessibilityNodeInfo.SelectionPosition start, final AccessibilityNodeInfo.SelectionPosition end) {

                return new AccessibilityNodeInfo.Selection(start, end);
        }

        /**
         * Anchors the offset to a View; newNodeSelectionPosition does the same for a node.
         */
        public static AccessibilityNodeInfo.SelectionPosition newSelectionPosition(final View view, final int position) {

                return new AccessibilityNodeInfo.SelectionPosition(view, position);
        }
        public static AccessibilityNodeInfo.SelectionPosition newNodeSelectionPosition(final AccessibilityNodeInfo node, final int position) {

                return new AccessibilityNodeInfo.SelectionPosition(node, position);
        }

        /**
         * rangeForScroll is handed through as the third constructor argument, alongside the same
         * view and position.
         */
        public static AccessibilityNodeInfo.SelectionPosition newSelectionPositionRange(final View view, final int position, final int rangeForScroll) {

                return new AccessibilityNodeInfo.SelectionPosition(view, position, rangeForScroll);
        }

        public static void onInitialize() {
        }

        public static void onRelease() {
        }
}

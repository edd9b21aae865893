/*
 * Exposes a regex match's groups as a list, a group collection and a destructured form.
 */
package unnamed;

import java.util.List;

import kotlin.text.MatchResult$Destructured;

public interface RegexMatchResult {
    MatchResult$Destructured groupsDestructured();

    List groupValues();

    MatchGroups groups();
}

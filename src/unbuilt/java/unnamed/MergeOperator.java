/*
 * Merges two values into one, using a rule picked by the kind given at construction. Kinds 0 to 2
 * combine builders or arrays, kinds 5 and 6 keep the smaller or the larger number, and kinds 3, 7
 * and 8 and above return the left value. Kind 4 refuses every merge, which suits merge functions
 * for collectors or map merges where two values may meet.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {

  public final int kind;

  public MergeOperator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object left, Object right) {
    switch (kind) {
      case 0:
        ImmutableSet.Builder setBuilder = (ImmutableSet.Builder) left;
        ImmutableSet.Builder otherSetBuilder = (ImmutableSet.Builder) right;
        return setBuilder.g(otherSetBuilder);

      case 1:
        ImmutableRangeSet.Builder rangeBuilder = (ImmutableRangeSet.Builder) left;
        ImmutableRangeSet.Builder otherRangeBuilder = (ImmutableRangeSet.Builder) right;
        rangeBuilder.getClass();
        // Each range in the second builder's list goes through a precondition that carries the
        // "range must not be empty" message and is then added to the first builder's list; the
        // first builder is returned, so it is changed in place.
        for (Range range : (ArrayList<Range>) otherRangeBuilder.a) {
          Preconditions.f("range must not be empty, but was %s", !range.l(), range);
          rangeBuilder.a.add(range);
        }
        return rangeBuilder;

      case 2:
        // Jackson's addAll appends the right array's elements to the left array and returns the
        // left array, so the left node is changed in place.
        return ((ArrayNode) left).addAll((ArrayNode) right);

      case 3:
        String firstString = (String) left;
        String secondString = (String) right;
        // Keeps the first string and ignores the second.
        return firstString;

      case 4:
        List list = (List) left;
        List list2 = (List) right;
        // Every call throws, so a collector that uses this kind fails on the first duplicate key;
        // the message shows the left list.
        throw new IllegalStateException(
            "Duplicate key " + ((List) list));

      case 5:
        JsonNode key = (JsonNode) left;
        JsonNode value = (JsonNode) right;
        // Keeps the smaller number: left 2.0 and right 5.0 returns left. A tie such as 3.0 and 3.0
        // returns right, and so does a NaN, because each comparison with NaN is false.
        return !(key.asDouble() < value.asDouble()) ? value : key;

      case 6:
        JsonNode node = (JsonNode) left;
        JsonNode node2 = (JsonNode) right;
        // Keeps the larger number: left 2.0 and right 5.0 returns right, while a tie or a NaN
        // comparison returns left.
        return node.asDouble() < node2.asDouble() ? node2 : node;

      case 7:
        Boolean firstFlag = (Boolean) left;
        Boolean secondFlag = (Boolean) right;
        // Keeps the first flag and ignores the second.
        return firstFlag;

      default:
        SchemaKeyword schemaKeyword = (SchemaKeyword) left;
        SchemaKeyword schemaKeyword2 = (SchemaKeyword) right;
        SchemaKeyword schemaKeyword3 = SchemaKeyword.TAG_SCHEMA;
        // Kinds 8 and above keep the left keyword.
        return schemaKeyword;
    }
  }
}

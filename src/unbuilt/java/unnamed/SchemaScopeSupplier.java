/*
 * Supplier that returns a value taken from a stored source object, with the work chosen by a
 * selector fixed at construction. Selector 1 finds the getter paired with a FieldScope, and
 * selector 6 finds the field paired with a MethodScope. Both build candidate get and is names and
 * return the first matching member, or null when none matches. Most other selectors cast the
 * source and return it, or return a value read from or built on it.
 */
package unnamed;

import com.fasterxml.classmate.members.ResolvedMember;
import com.fasterxml.classmate.members.ResolvedMethod;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.util.JsonRecyclerPools;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeCreator;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.openai.credential.BearerTokenCredential;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Spliterators;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class SchemaScopeSupplier implements Supplier {
    public final int selector;
    public final Object source;

    public SchemaScopeSupplier(Object obj, int i) {
        this.selector = i;
        this.source = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.selector;
        FieldScope fieldScope = null;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((BearerTokenCredential.Companion) null).a((String) obj);
            case 1:
                // Find the getter method that belongs to this field.
                FieldScope fieldScope2 = (FieldScope) obj;
                String str = fieldScope2.g();
                // For a field named name, the steps below give Name and so add getName and isName.
                HashSet hashSet = new HashSet(5);
                // A field such as xValue, whose second letter is uppercase, also adds the
                // uncapitalized getxValue and isxValue.
                if (str.length() > 1 && Character.isUpperCase(str.charAt(1))) {
                    hashSet.add("get".concat(str));
                    hashSet.add("is".concat(str));
                }
                // An empty field name makes substring(0, 1) throw StringIndexOutOfBoundsException.
                String str2 = str.substring(0, 1).toUpperCase() + str.substring(1);
                hashSet.add("get".concat(str2));
                hashSet.add("is".concat(str2));
                // For isActive, this adds isActive itself, alongside the getIsActive and
                // isIsActive built above.
                if (str.startsWith("is") && str.length() > 2 && Character.isUpperCase(str.charAt(2))) {
                    hashSet.add(str);
                }
                // Candidates come from d.a.b() and must pass ListAnnotationFilter(11) and be named
                // in hashSet. The first survivor, in stream order, is wrapped by
                // MethodScopeMapper, and null is returned when none remains.
                return (MethodScope) Stream.of(fieldScope2.d.a.b()).filter(new ListAnnotationFilter(11)).filter(new MethodNameFilter(hashSet, 0)).findFirst().map(new MethodScopeMapper(fieldScope2, 0)).orElse(null);
            case 2:
                return ((JsonNodeCreator) obj).arrayNode();
            case 3:
                return JsonRecyclerPools.BoundedPool.a((JsonRecyclerPools.BoundedPool) obj);
            case 4:
                return ((JsonTypeInfo) obj).use().getDefaultPropertyName();
            case 5:
                return ((ResolvedMember) obj).d;
            case 6:
                // Find the field that belongs to this getter method.
                MethodScope methodScope = (MethodScope) obj;
                // The search runs only when a is non-null, the resolved method's f array is empty
                // and a() returns true; otherwise null is returned.
                if (methodScope.a != null) {
                    ResolvedMember resolvedMember = methodScope.c;
                    if (((ResolvedMethod) resolvedMember).f.length <= 0 && resolvedMember.a()) {
                        String str3 = methodScope.g();
                        // Each of the prefixes get and is is mapped through NameMapper with the
                        // method name, and the results are merged into one set.
                        Set set = (Set) Stream.of((Object[]) new String[]{"get", "is"}).flatMap(new NameMapper(str3, 0)).collect(Collectors.toSet());
                        // An empty name set skips the search, so the method returns null.
                        if (!set.isEmpty()) {
                            // The first field from d.a.a() that passes SetMembershipPredicate
                            // against the set is mapped by MethodScopeFunction.
                            fieldScope = (FieldScope) Stream.of(methodScope.d.a.a()).filter(new SetMembershipPredicate(set, 1)).findFirst().map(new MethodScopeFunction(methodScope, 0)).orElse(null);
                        }
                    }
                }
                return fieldScope;
            case 7:
                return (ObjectNode) obj;
            case 8:
                ArrayList arrayList = (ArrayList) obj;
                // Only the first element is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return new TextNode((String) arrayList.get(0));
            case 9:
                return (JsonNode) obj;
            default:
                // 16 is Spliterator.ORDERED, and the size is left unknown.
                return Spliterators.spliteratorUnknownSize(((ChildSequence) obj).iterator(), 16);
        }
    }
}

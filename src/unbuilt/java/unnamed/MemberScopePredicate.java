package unnamed;

import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.module.swagger2.Swagger2Module;

import java.util.function.Predicate;

/**
 * Matches a stored MemberScope in a way chosen by idx. Cases 0 to 3 apply the argument, itself a
 * Predicate, to that scope, while the others call Swagger2Module.c with one of two extractors and
 * one of two filters.
 */
public final class MemberScopePredicate implements Predicate {

	public final MemberScope scope;
	public final int idx;

	public MemberScopePredicate(MemberScope scope, int idx) {
		this.idx = idx;
		this.scope = scope;
	}

	@Override
	public final boolean test(Object o) {
		boolean match = false;
		switch(this.idx) {
		case 0:
			match = ((Predicate)o).test(this.scope);
			break;
		case 1:
			match = ((Predicate)o).test(this.scope);
			break;
		case 2:
			match = ((Predicate)o).test(this.scope);
			break;
		case 3:
			match = ((Predicate)o).test(this.scope);
			break;
		case 4:
			// A match means c returned a present Optional; cases 4 to 7 cover all four extractor
			// and filter pairings.
			match = Swagger2Module.c(this.scope, new SchemaValueExtractor(0), new SchemaValueFilter(4)).isPresent();
			break;
		case 5:
			match = Swagger2Module.c(this.scope, new SchemaPropertyExtractor(29), new SchemaValueFilter(4)).isPresent();
			break;
		case 6:
			match = Swagger2Module.c(this.scope, new SchemaValueExtractor(0), new SchemaValueFilter(16)).isPresent();
			break;
		default:
			match = Swagger2Module.c(this.scope, new SchemaPropertyExtractor(29), new SchemaValueFilter(16)).isPresent();
			break;
		}
		return match;
	}

	/**
	 * The module argument is ignored; only scope and idx are kept.
	 */
	public MemberScopePredicate(Swagger2Module module, MemberScope scope, int idx) {
		this.idx = idx;
		this.scope = scope;
	}
}

/*
 * Extends ResolverBase with four Object-returning methods over ft0, y40 and wt0 arguments, two of
 * them taking wt0.
 */
package unnamed;

public interface AstResolver extends ResolverBase {
	public Object resolveDeclaration(ads_mobile_sdk.ft0 declaration);

	public Object resolveStatement(ads_mobile_sdk.y40 statement);

	public Object resolveExpression(ads_mobile_sdk.wt0 expression);

	public Object checkExpression(ads_mobile_sdk.wt0 expression);
}

/*
 * Packs thirty single-argument operations into one Function class. The index fixed at construction
 * picks the static helper that apply forwards to, and every case passes the stored Invocable
 * together with the input. Cases 0 to 21 go to WithRawResponseImpl helpers of several role service
 * classes. Cases 22 to 28 and the default go to two run service classes. Each instance is bound to
 * one route for its whole life.
 */
package unnamed;

import com.openai.services.async.admin.organization.projects.users.RoleServiceAsyncImpl;
import com.openai.services.async.evals.RunServiceAsyncImpl;

import java.util.function.Function;

public final class AdminRunRawResponseFunction implements Function {
   /**
    * Final, so the route never changes; values 0 to 28 name a case, and every other value,
    * negative ones included, takes the default.
    */
   public final int index;
   /**
    * Passed unchanged as the first argument of whichever helper the index picks; apply uses it for
    * nothing else.
    */
   public final Invocable delegate;

   public AdminRunRawResponseFunction(int i, Invocable invocable) {
      this.index = i;
      this.delegate = invocable;
   }

   /**
    * Adds no handling of its own: the helper's return value, or its exception, passes straight
    * back to the caller.
    */
   @Override
   public final Object apply(Object input) {
      int index = this.index;
      Invocable delegate = this.delegate;
      switch (index) {
         // Unqualified RoleServiceAsyncImpl here is the imported projects.users variant; the other
         // role service classes are written with their full package.
         case 0:
            return RoleServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 1:
            return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 2:
            return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.d(delegate, input);
         case 3:
            return com.openai.services.async.admin.organization.groups.RoleServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 4:
            return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.g(delegate, input);
         case 5:
            return com.openai.services.async.admin.organization.projects.groups.RoleServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 6:
            return RoleServiceAsyncImpl.WithRawResponseImpl.c(delegate, input);
         case 7:
            return com.openai.services.async.admin.organization.groups.RoleServiceAsyncImpl.WithRawResponseImpl.f(delegate, input);
         case 8:
            return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 9:
            return com.openai.services.async.admin.organization.projects.groups.RoleServiceAsyncImpl.WithRawResponseImpl.d(delegate, input);
         case 10:
            return RoleServiceAsyncImpl.WithRawResponseImpl.a(delegate, input);
         case 11:
            return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.WithRawResponseImpl.f(delegate, input);
         case 12:
            return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 13:
            return com.openai.services.async.admin.organization.groups.RoleServiceAsyncImpl.WithRawResponseImpl.g(delegate, input);
         case 14:
            return com.openai.services.async.admin.organization.projects.groups.RoleServiceAsyncImpl.WithRawResponseImpl.g(delegate, input);
         case 15:
            return RoleServiceAsyncImpl.WithRawResponseImpl.f(delegate, input);
         case 16:
            return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.WithRawResponseImpl.a(delegate, input);
         case 17:
            return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.h(delegate, input);
         case 18:
            return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.a(delegate, input);
         case 19:
            return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.i(delegate, input);
         case 20:
            return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.f(delegate, input);
         case 21:
            return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.g(delegate, input);
         // Unqualified RunServiceAsyncImpl from here on is the imported evals variant, while the
         // beta.threads variant is spelled out in full.
         case 22:
            return RunServiceAsyncImpl.c(delegate, input);
         case 23:
            return com.openai.services.async.beta.threads.RunServiceAsyncImpl.a(delegate, input);
         case 24:
            return RunServiceAsyncImpl.e(delegate, input);
         case 25:
            return com.openai.services.async.beta.threads.RunServiceAsyncImpl.d(delegate, input);
         case 26:
            return RunServiceAsyncImpl.b(delegate, input);
         case 27:
            return com.openai.services.async.beta.threads.RunServiceAsyncImpl.b(delegate, input);
         case 28:
            return RunServiceAsyncImpl.d(delegate, input);
         // Taken for 29 and for any out-of-range index, so such an index still calls this helper
         // instead of throwing.
         default:
            return com.openai.services.async.beta.threads.RunServiceAsyncImpl.g(delegate, input);
      }
   }
}

/*
 * Maps an input value to a result by calling one of thirty static methods on OpenAI async service
 * classes, chosen by an id fixed at construction, with the stored Invocable as the first argument.
 * apply returns the chosen method's result as is, so one class can stand for many distinct
 * Function lambdas.
 */
package unnamed;

import com.openai.services.async.VectorStoreServiceAsyncImpl;
import com.openai.services.async.admin.organization.groups.UserServiceAsyncImpl;
import com.openai.services.async.skills.VersionServiceAsyncImpl;

import java.util.function.Function;

public final class RawResponseDispatcher implements Function {
   /**
    * Ids 0 to 28 each name one target; any other value, including negatives, takes the default
    * branch.
    */
   public final int id;
   public final Invocable function;

   public RawResponseDispatcher(int id, Invocable function) {
      this.id = id;
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      int id = this.id;
      Invocable function = this.function;
      // Every branch assigns result exactly once, so apply returns the target's value, null
      // included, without change.
      Object result;
      // Three different classes share the name UserServiceAsyncImpl. The unqualified one is the
      // imported admin.organization.groups class; the projects and admin.organization ones are
      // written here with full package names. Ids 0 to 9 alternate among them: for example id 0
      // reaches the groups class's d and id 1 the projects class's d.
      switch(id) {
      case 0:
         result = UserServiceAsyncImpl.WithRawResponseImpl.d(function, value);
         break;
      case 1:
         result = com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.d(function, value);
         break;
      case 2:
         result = com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.g(function, value);
         break;
      case 3:
         result = UserServiceAsyncImpl.WithRawResponseImpl.b(function, value);
         break;
      case 4:
         result = com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.e(function, value);
         break;
      case 5:
         result = com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.e(function, value);
         break;
      case 6:
         result = com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.f(function, value);
         break;
      case 7:
         result = com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.k(function, value);
         break;
      case 8:
         result = com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.a(function, value);
         break;
      case 9:
         result = com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.a(function, value);
         break;
      case 10:
         // Ids 10 to 15 use static methods of VectorStoreServiceAsyncImpl itself, while 16 to 27
         // use its nested WithRawResponseImpl; for example id 12 calls
         // VectorStoreServiceAsyncImpl.b and id 18 calls WithRawResponseImpl.b.
         result = VectorStoreServiceAsyncImpl.e(function, value);
         break;
      case 11:
         result = VectorStoreServiceAsyncImpl.c(function, value);
         break;
      case 12:
         result = VectorStoreServiceAsyncImpl.b(function, value);
         break;
      case 13:
         result = VectorStoreServiceAsyncImpl.a(function, value);
         break;
      case 14:
         result = VectorStoreServiceAsyncImpl.f(function, value);
         break;
      case 15:
         result = VectorStoreServiceAsyncImpl.d(function, value);
         break;
      case 16:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.i(function, value);
         break;
      case 17:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.g(function, value);
         break;
      case 18:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.b(function, value);
         break;
      case 19:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.k(function, value);
         break;
      case 20:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.a(function, value);
         break;
      case 21:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.h(function, value);
         break;
      case 22:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.f(function, value);
         break;
      case 23:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.m(function, value);
         break;
      case 24:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.c(function, value);
         break;
      case 25:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.j(function, value);
         break;
      case 26:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.l(function, value);
         break;
      case 27:
         result = VectorStoreServiceAsyncImpl.WithRawResponseImpl.d(function, value);
         break;
      case 28:
         result = VersionServiceAsyncImpl.a(function, value);
         break;
      // Reached by any id other than 0 to 28, so an unexpected id calls VersionServiceAsyncImpl.c
      // rather than throwing; id 28 is the only other VersionServiceAsyncImpl target.
      default:
         result = VersionServiceAsyncImpl.c(function, value);
      }

      return result;
   }
}

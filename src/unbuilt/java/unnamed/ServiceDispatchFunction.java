/*
 * Forwards its input, together with the stored Invocable, to one of thirty static helpers picked
 * by the caseIndex fixed at construction. The helpers are in the com.openai async file, grader and
 * group service classes and in GcpIdTokenProvider. Each helper receives (client, input), and apply
 * returns its result unchanged. Because caseIndex never changes, one instance always routes to the
 * same helper. For example, caseIndex 16 makes apply(x) return GraderServiceAsyncImpl.b(client,
 * x).
 */
package unnamed;

import com.openai.auth.GcpIdTokenProvider;
import com.openai.services.async.admin.organization.projects.GroupServiceAsyncImpl;
import com.openai.services.async.containers.FileServiceAsyncImpl;
import com.openai.services.async.finetuning.alpha.GraderServiceAsyncImpl;

import java.util.function.Function;

public final class ServiceDispatchFunction implements Function {
   public final int caseIndex;
   public final Invocable client;

   public ServiceDispatchFunction(int caseIndex, Invocable client) {
      this.caseIndex = caseIndex;
      this.client = client;
   }

   @Override
   public final Object apply(Object input) {
      int caseIndex = this.caseIndex;
      Invocable client = this.client;
      // Out-of-range indexes are not rejected: any value other than 0 to 28, negatives included,
      // falls through to the default branch.
      switch (caseIndex) {
         // Unqualified FileServiceAsyncImpl means the imported containers class, while the
         // vectorstores and root-level file services are written with full package names. Cases 0
         // to 14 interleave these three WithRawResponseImpl classes.
         case 0:
            return FileServiceAsyncImpl.WithRawResponseImpl.g(client, input);
         case 1:
            return com.openai.services.async.vectorstores.FileServiceAsyncImpl.WithRawResponseImpl.b(client, input);
         case 2:
            return com.openai.services.async.FileServiceAsyncImpl.WithRawResponseImpl.k(client, input);
         case 3:
            return FileServiceAsyncImpl.WithRawResponseImpl.d(client, input);
         case 4:
            return com.openai.services.async.vectorstores.FileServiceAsyncImpl.WithRawResponseImpl.i(client, input);
         case 5:
            return com.openai.services.async.FileServiceAsyncImpl.WithRawResponseImpl.i(client, input);
         case 6:
            return com.openai.services.async.vectorstores.FileServiceAsyncImpl.WithRawResponseImpl.a(client, input);
         case 7:
            return FileServiceAsyncImpl.WithRawResponseImpl.b(client, input);
         case 8:
            return com.openai.services.async.vectorstores.FileServiceAsyncImpl.WithRawResponseImpl.e(client, input);
         case 9:
            return com.openai.services.async.FileServiceAsyncImpl.WithRawResponseImpl.c(client, input);
         case 10:
            return FileServiceAsyncImpl.WithRawResponseImpl.e(client, input);
         case 11:
            return com.openai.services.async.vectorstores.FileServiceAsyncImpl.WithRawResponseImpl.k(client, input);
         case 12:
            return com.openai.services.async.FileServiceAsyncImpl.WithRawResponseImpl.d(client, input);
         case 13:
            return com.openai.services.async.vectorstores.FileServiceAsyncImpl.WithRawResponseImpl.m(client, input);
         case 14:
            return com.openai.services.async.FileServiceAsyncImpl.WithRawResponseImpl.e(client, input);
         // Case 15 is the only one routed to GcpIdTokenProvider instead of a service class.
         case 15:
            return GcpIdTokenProvider.b(client, input);
         // Cases 16 and 17 call GraderServiceAsyncImpl itself, and cases 18 to 21 use its nested
         // WithRawResponseImpl.
         case 16:
            return GraderServiceAsyncImpl.b(client, input);
         case 17:
            return GraderServiceAsyncImpl.a(client, input);
         case 18:
            return GraderServiceAsyncImpl.WithRawResponseImpl.c(client, input);
         case 19:
            return GraderServiceAsyncImpl.WithRawResponseImpl.d(client, input);
         case 20:
            return GraderServiceAsyncImpl.WithRawResponseImpl.b(client, input);
         case 21:
            return GraderServiceAsyncImpl.WithRawResponseImpl.a(client, input);
         // Unqualified GroupServiceAsyncImpl means the imported projects class. So cases 22, 24
         // and 26 reach the projects group service, and 23, 25, 27 and 28 reach the
         // organization-level one.
         case 22:
            return GroupServiceAsyncImpl.c(client, input);
         case 23:
            return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.a(client, input);
         case 24:
            return GroupServiceAsyncImpl.a(client, input);
         case 25:
            return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.b(client, input);
         case 26:
            return GroupServiceAsyncImpl.b(client, input);
         case 27:
            return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.d(client, input);
         case 28:
            return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.c(client, input);
         // The default branch covers index 29 and every unmatched value, and reaches the
         // organization group service's WithRawResponseImpl.
         default:
            return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.a(client, input);
      }
   }
}

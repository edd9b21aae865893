/*
 * Routes thirty single-argument calls through one Function. The index fixed at construction picks
 * the static helper that apply calls. Every case passes the stored Invocable and the input
 * unchanged, and returns the helper's result as is. The routes cover a thread run service, project
 * service-account services, realtime and chatkit session services, and skill services, in both
 * plain and WithRawResponseImpl forms.
 */
package unnamed;

import com.openai.services.async.SkillServiceAsyncImpl;
import com.openai.services.async.admin.organization.projects.ServiceAccountServiceAsyncImpl;
import com.openai.services.async.beta.realtime.SessionServiceAsyncImpl;
import com.openai.services.async.beta.threads.RunServiceAsyncImpl;

import java.util.function.Function;

public final class ServiceRawResponseFunction implements Function {
   /**
    * Final, so an instance keeps one route; values 0 to 28 match cases and any other value takes
    * the default.
    */
   public final int index;
   public final Invocable delegate;

   public ServiceRawResponseFunction(int i, Invocable invocable) {
      this.index = i;
      this.delegate = invocable;
   }

   @Override
   public final Object apply(Object input) {
      int index = this.index;
      Invocable delegate = this.delegate;
      switch (index) {
         // Unqualified RunServiceAsyncImpl here is the imported beta.threads variant.
         case 0:
            return RunServiceAsyncImpl.WithRawResponseImpl.a(delegate, input);
         case 1:
            // Cases 1 to 4 call the service-account class's own statics; cases 5 to 12 call its
            // WithRawResponseImpl statics.
            return ServiceAccountServiceAsyncImpl.b(delegate, input);
         case 2:
            return ServiceAccountServiceAsyncImpl.c(delegate, input);
         case 3:
            return ServiceAccountServiceAsyncImpl.a(delegate, input);
         case 4:
            return ServiceAccountServiceAsyncImpl.d(delegate, input);
         case 5:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.b(delegate, input);
         case 6:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.i(delegate, input);
         case 7:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.f(delegate, input);
         case 8:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.d(delegate, input);
         case 9:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.h(delegate, input);
         case 10:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.c(delegate, input);
         case 11:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.g(delegate, input);
         case 12:
            return ServiceAccountServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 13:
            // Unqualified SessionServiceAsyncImpl is the imported beta.realtime class (cases 13,
            // 16 and 18); the chatkit class is always written with its full package.
            return SessionServiceAsyncImpl.a(delegate, input);
         case 14:
            return com.openai.services.async.beta.chatkit.SessionServiceAsyncImpl.a(delegate, input);
         case 15:
            return com.openai.services.async.beta.chatkit.SessionServiceAsyncImpl.b(delegate, input);
         case 16:
            return SessionServiceAsyncImpl.WithRawResponseImpl.a(delegate, input);
         case 17:
            return com.openai.services.async.beta.chatkit.SessionServiceAsyncImpl.WithRawResponseImpl.a(delegate, input);
         case 18:
            return SessionServiceAsyncImpl.WithRawResponseImpl.b(delegate, input);
         case 19:
            return com.openai.services.async.beta.chatkit.SessionServiceAsyncImpl.WithRawResponseImpl.e(delegate, input);
         case 20:
            return com.openai.services.async.beta.chatkit.SessionServiceAsyncImpl.WithRawResponseImpl.d(delegate, input);
         case 21:
            return com.openai.services.async.beta.chatkit.SessionServiceAsyncImpl.WithRawResponseImpl.b(delegate, input);
         case 22:
            // Cases 22 to 26 use SkillServiceAsyncImpl statics; cases 27, 28 and the default use
            // its WithRawResponseImpl.
            return SkillServiceAsyncImpl.a(delegate, input);
         case 23:
            return SkillServiceAsyncImpl.b(delegate, input);
         case 24:
            return SkillServiceAsyncImpl.c(delegate, input);
         case 25:
            return SkillServiceAsyncImpl.d(delegate, input);
         case 26:
            return SkillServiceAsyncImpl.e(delegate, input);
         case 27:
            return SkillServiceAsyncImpl.WithRawResponseImpl.b(delegate, input);
         case 28:
            return SkillServiceAsyncImpl.WithRawResponseImpl.c(delegate, input);
         // Taken for 29 and every out-of-range index, so such an index still calls j instead of
         // throwing.
         default:
            return SkillServiceAsyncImpl.WithRawResponseImpl.j(delegate, input);
      }
   }
}

/*
 * A Function that maps each input through one of 30 static methods chosen by the kind set at
 * construction. It passes the stored Invocable first and the input second, and returns that
 * method's result unchanged. Two classes share the simple name CertificateServiceAsyncImpl: the
 * imported one from the projects package, and the admin organization one written with its full
 * package. A bare name and a fully qualified name in the switch therefore reach different classes.
 */
package unnamed;

import com.openai.services.async.admin.organization.projects.CertificateServiceAsyncImpl;
import com.openai.services.async.realtime.CallServiceAsyncImpl;

import java.util.function.Function;

// Maps the input through the callback selected by kind.
public final class ServiceCallFunction implements Function {

	  /**
	   * Kinds 0 to 28 are explicit, and all other values fall to the default branch, which calls
	   * the admin organization WithRawResponseImpl.i.
	   */
	  public final int kind;
	  /**
	   * Never inspected here; each target receives it as its first argument.
	   */
	  public final Invocable options;

	  public ServiceCallFunction(final int kind, final Invocable options) {
	    this.kind = kind;
	    this.options = options;
	  }

	  @Override
	  public final Object apply(final Object input) {
	    final int kind = this.kind;
	    final Invocable options = this.options;

	    // The same method letter appears on both certificate classes (c at kinds 2 and 10, b at 6
	    // and 8), so only the kind number identifies the call, and renumbering a case rewires
	    // every caller that passes it.
	    switch (kind) {
	      case 0:
	          // Kinds 0 and 1 go to the imported realtime CallServiceAsyncImpl raw-response
	          // wrapper.
	          return CallServiceAsyncImpl.WithRawResponseImpl.f(options, input);
	      case 1:
	          return CallServiceAsyncImpl.WithRawResponseImpl.d(options, input);
	      case 2:
	          // Kinds 2 to 11 call top-level static methods: 2, 4 and 6 on the projects class and
	          // the rest on the admin organization class, so kind 3 calls the admin d and kind 4
	          // calls the projects a.
	          return CertificateServiceAsyncImpl.c(options, input);
	      case 3:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.d(options, input);
	      case 4:
	          return CertificateServiceAsyncImpl.a(options, input);
	      case 5:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.g(options, input);
	      case 6:
	          return CertificateServiceAsyncImpl.b(options, input);
	      case 7:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.e(options, input);
	      case 8:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.b(options, input);
	      case 9:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.f(options, input);
	      case 10:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.c(options, input);
	      case 11:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.a(options, input);
	      case 12:
	          // From 12 on, every target is a WithRawResponseImpl method: 12, 19, 21, 22, 24 and
	          // 26 use the projects wrapper, and every other kind from 13 to 28 uses the admin
	          // organization one.
	          return CertificateServiceAsyncImpl.WithRawResponseImpl.c(options, input);
	      case 13:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.l(options, input);
	      case 14:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.c(options, input);
	      case 15:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.e(options, input);
	      case 16:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.n(options, input);
	      case 17:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.m(options, input);
	      case 18:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.h(options, input);
	      case 19:
	          return CertificateServiceAsyncImpl.WithRawResponseImpl.e(options, input);
	      case 20:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.d(options, input);
	      case 21:
	          return CertificateServiceAsyncImpl.WithRawResponseImpl.b(options, input);
	      case 22:
	          return CertificateServiceAsyncImpl.WithRawResponseImpl.f(options, input);
	      case 23:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.f(options, input);
	      case 24:
	          return CertificateServiceAsyncImpl.WithRawResponseImpl.a(options, input);
	      case 25:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.k(options, input);
	      case 26:
	          return CertificateServiceAsyncImpl.WithRawResponseImpl.d(options, input);
	      case 27:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.a(options, input);
	      case 28:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.o(options, input);
	      // Unlisted kinds do not fail; they call this method like any other case.
	      default:
	          return com.openai.services.async.admin.organization.CertificateServiceAsyncImpl.WithRawResponseImpl.i(options, input);
	    }
	  }
	}

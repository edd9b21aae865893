/*
 * Consumer that forwards each accepted value, together with a fixed ItemHandler, to one of thirty
 * static methods chosen by a case id set at construction. Both fields are final, so an instance
 * always routes to the same method, and reaching another method needs another instance. The method
 * returns nothing, and no branch reads any state other than these two fields.
 */
package unnamed;

import com.openai.models.admin.organization.auditlogs.AuditLogListResponse;

import java.util.function.Consumer;

public final class AuditLogConsumer implements Consumer {
    /**
     * Ids 0 to 20 select methods on AuditLogListResponse, 21 to 23 on Actor, 24 to 26 on
     * Actor.ApiKey, 27 on Actor.Session and 28 on ApiKeyCreated; every other value, negatives
     * included, reaches ApiKeyUpdated.a.
     */
    public final int caseId;
    public final ItemHandler handler;

    public AuditLogConsumer(int i, ItemHandler itemHandler) {
        this.caseId = i;
        this.handler = itemHandler;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        int i = this.caseId;
        ItemHandler itemHandler = this.handler;
        // Each branch passes the handler first and the value second, both unchanged and untyped,
        // so any type check or null handling falls to the target method.
        switch (i) {
            case 0:
                AuditLogListResponse.d(itemHandler, value);
                return;
            case 1:
                AuditLogListResponse.f(itemHandler, value);
                return;
            case 2:
                AuditLogListResponse.J(itemHandler, value);
                return;
            case 3:
                AuditLogListResponse.B(itemHandler, value);
                return;
            case 4:
                AuditLogListResponse.D(itemHandler, value);
                return;
            case 5:
                AuditLogListResponse.q(itemHandler, value);
                return;
            case 6:
                AuditLogListResponse.S(itemHandler, value);
                return;
            case 7:
                AuditLogListResponse.e(itemHandler, value);
                return;
            case 8:
                AuditLogListResponse.I(itemHandler, value);
                return;
            case 9:
                AuditLogListResponse.x(itemHandler, value);
                return;
            case 10:
                AuditLogListResponse.y(itemHandler, value);
                return;
            case 11:
                AuditLogListResponse.F(itemHandler, value);
                return;
            case 12:
                AuditLogListResponse.v(itemHandler, value);
                return;
            case 13:
                AuditLogListResponse.U(itemHandler, value);
                return;
            case 14:
                AuditLogListResponse.p(itemHandler, value);
                return;
            case 15:
                AuditLogListResponse.r(itemHandler, value);
                return;
            case 16:
                AuditLogListResponse.o(itemHandler, value);
                return;
            case 17:
                AuditLogListResponse.l(itemHandler, value);
                return;
            case 18:
                AuditLogListResponse.h(itemHandler, value);
                return;
            case 19:
                AuditLogListResponse.z(itemHandler, value);
                return;
            case 20:
                AuditLogListResponse.L(itemHandler, value);
                return;
            case 21:
                // From here on the targets are nested types of AuditLogListResponse rather than
                // the class itself.
                AuditLogListResponse.Actor.c(itemHandler, value);
                return;
            case 22:
                AuditLogListResponse.Actor.b(itemHandler, value);
                return;
            case 23:
                AuditLogListResponse.Actor.a(itemHandler, value);
                return;
            case 24:
                AuditLogListResponse.Actor.ApiKey.a(itemHandler, value);
                return;
            case 25:
                AuditLogListResponse.Actor.ApiKey.c(itemHandler, value);
                return;
            case 26:
                AuditLogListResponse.Actor.ApiKey.b(itemHandler, value);
                return;
            case 27:
                AuditLogListResponse.Actor.Session.a(itemHandler, value);
                return;
            case 28:
                AuditLogListResponse.ApiKeyCreated.a(itemHandler, value);
                return;
            default:
                // This default catches every unlisted id, so a new target needs a new explicit
                // case number, or this default must move to a case of its own.
                AuditLogListResponse.ApiKeyUpdated.a(itemHandler, value);
                return;
        }
    }
}

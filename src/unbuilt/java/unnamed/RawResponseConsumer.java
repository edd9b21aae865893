/*
 * Adapts two-argument static calls to the single-argument Consumer interface. The index chosen at
 * construction decides which static method receives the stored callback together with each
 * accepted value. An instance always calls the same target, so callers need one consumer for each
 * target. Nothing happens here beyond the dispatch.
 */
package unnamed;

import com.openai.models.admin.organization.usage.UsageCodeInterpreterSessionsResponse;
import com.openai.models.admin.organization.usage.UsageCompletionsResponse;
import com.openai.models.admin.organization.usage.UsageCostsResponse;
import com.openai.models.admin.organization.usage.UsageEmbeddingsResponse;
import com.openai.models.admin.organization.usage.UsageImagesResponse;
import com.openai.models.admin.organization.usage.UsageModerationsResponse;
import com.openai.models.admin.organization.usage.UsageVectorStoresResponse;
import com.openai.models.skills.versions.VersionCreateParams;
import com.openai.models.vectorstores.VectorStore;
import com.openai.models.vectorstores.VectorStoreCreateParams;
import com.openai.models.vectorstores.VectorStoreSearchParams;
import com.openai.models.vectorstores.VectorStoreSearchResponse;
import com.openai.models.vectorstores.VectorStoreUpdateParams;
import com.openai.models.vectorstores.files.VectorStoreFile;
import com.openai.services.async.VectorStoreServiceAsyncImpl;
import com.openai.services.async.admin.organization.groups.UserServiceAsyncImpl;
import com.openai.services.blocking.VectorStoreServiceImpl;
import com.openai.services.blocking.admin.organization.groups.UserServiceImpl;

import java.util.function.Consumer;

/**
 * Consumer that passes the callback and the accepted value to one of several
 * static handlers, chosen by index.
 */
public final class RawResponseConsumer implements Consumer {

    /**
     * Fixed at construction. Values 0 to 28 each select one target, and any other value selects
     * the default target.
     */
    public final int index;
    public final Invocable callback;

    /**
     * The index is not range-checked; an out-of-range value is only noticed through the default
     * branch.
     */
    public RawResponseConsumer(int index, Invocable callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            // Indexes 0 to 6 each call method a on the nested OrganizationCostsResult of a
            // different usage response type. Every branch passes the callback first and the
            // consumed value second.
            case 0:
                UsageCodeInterpreterSessionsResponse.Data.Result.OrganizationCostsResult.a(callback, obj);
                break;
            case 1:
                UsageCompletionsResponse.Data.Result.OrganizationCostsResult.a(callback, obj);
                break;
            case 2:
                UsageCostsResponse.Data.Result.OrganizationCostsResult.a(callback, obj);
                break;
            case 3:
                UsageEmbeddingsResponse.Data.Result.OrganizationCostsResult.a(callback, obj);
                break;
            case 4:
                UsageImagesResponse.Data.Result.OrganizationCostsResult.a(callback, obj);
                break;
            case 5:
                UsageModerationsResponse.Data.Result.OrganizationCostsResult.a(callback, obj);
                break;
            case 6:
                UsageVectorStoresResponse.Data.Result.OrganizationCostsResult.a(callback, obj);
                break;
            // Indexes 7 to 9 target async user services from three packages that share the simple
            // name UserServiceAsyncImpl. That is why 8 and 9 use fully qualified names, and why
            // each one must keep its own package.
            case 7:
                UserServiceAsyncImpl.WithRawResponseImpl.f(callback, obj);
                break;
            case 8:
                com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.d(callback, obj);
                break;
            case 9:
                com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.g(callback, obj);
                break;
            // Indexes 10 to 12 do the same for the three blocking UserServiceImpl classes, again
            // told apart only by package.
            case 10:
                UserServiceImpl.WithRawResponseImpl.a(callback, obj);
                break;
            case 11:
                com.openai.services.blocking.admin.organization.projects.UserServiceImpl.WithRawResponseImpl.a(callback, obj);
                break;
            case 12:
                com.openai.services.blocking.admin.organization.UserServiceImpl.WithRawResponseImpl.a(callback, obj);
                break;
            // One type appears under several adjacent indexes with different method letters
            // (VectorStore 13 to 14, VectorStoreCreateParams.Body 15 to 17, VectorStoreFile 18 to
            // 20), so each index must stay paired with its exact method.
            case 13:
                VectorStore.b(callback, obj);
                break;
            case 14:
                VectorStore.a(callback, obj);
                break;
            case 15:
                VectorStoreCreateParams.Body.b(callback, obj);
                break;
            case 16:
                VectorStoreCreateParams.Body.c(callback, obj);
                break;
            case 17:
                VectorStoreCreateParams.Body.a(callback, obj);
                break;
            case 18:
                VectorStoreFile.b(callback, obj);
                break;
            case 19:
                VectorStoreFile.a(callback, obj);
                break;
            case 20:
                VectorStoreFile.c(callback, obj);
                break;
            case 21:
                VectorStoreSearchParams.Body.a(callback, obj);
                break;
            case 22:
                VectorStoreSearchParams.Body.b(callback, obj);
                break;
            case 23:
                VectorStoreSearchParams.RankingOptions.a(callback, obj);
                break;
            case 24:
                VectorStoreSearchResponse.a(callback, obj);
                break;
            // 25 goes to the async vector-store service helper and 26 to the blocking one.
            case 25:
                VectorStoreServiceAsyncImpl.WithRawResponseImpl.e(callback, obj);
                break;
            case 26:
                VectorStoreServiceImpl.WithRawResponseImpl.a(callback, obj);
                break;
            case 27:
                VectorStoreUpdateParams.Body.b(callback, obj);
                break;
            case 28:
                VectorStoreUpdateParams.Body.a(callback, obj);
                break;
            // Any index outside 0 to 28, negatives included, ends up here, so a wrong index calls
            // VersionCreateParams.Body.a instead of failing.
            default:
                VersionCreateParams.Body.a(callback, obj);
                break;
        }
    }
}

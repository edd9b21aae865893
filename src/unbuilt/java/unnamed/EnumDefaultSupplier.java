/*
 * A Supplier whose get picks, by the index fixed at construction, one of 27 static a() calls on
 * nested OpenAI model and parameter types, and returns that call's result. Nothing is cached here,
 * so each get repeats the call. Indices 0 to 25 select the listed types, and every other index
 * falls through to the last one.
 */
package unnamed;

import com.openai.models.admin.organization.groups.users.UserListParams;
import com.openai.models.admin.organization.usage.UsageImagesParams;
import com.openai.models.admin.organization.usage.UsageModerationsParams;
import com.openai.models.admin.organization.usage.UsageVectorStoresParams;
import com.openai.models.responses.WebSearchPreviewTool;
import com.openai.models.responses.WebSearchTool;
import com.openai.models.skills.versions.VersionListParams;
import com.openai.models.vectorstores.VectorStore;
import com.openai.models.vectorstores.VectorStoreListParams;
import com.openai.models.vectorstores.VectorStoreSearchParams;
import com.openai.models.vectorstores.VectorStoreSearchResponse;
import com.openai.models.vectorstores.filebatches.VectorStoreFileBatch;
import com.openai.models.vectorstores.files.VectorStoreFile;
import com.openai.models.videos.Video;
import com.openai.models.videos.VideoDownloadContentParams;
import com.openai.models.videos.VideoListParams;
import com.openai.models.videos.VideoModel;
import com.openai.models.videos.VideoSeconds;
import com.openai.models.videos.VideoSize;

import java.util.function.Supplier;

public final class EnumDefaultSupplier implements Supplier {
    /**
     * Positional route number. Instances are built with a given value, so inserting or reordering
     * cases changes what existing indices return.
     */
    public final int index;

    public EnumDefaultSupplier(int i) {
        this.index = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.index) {
            // Indices 0 to 5 cover organization usage parameter types, 6 the group user list
            // order, and 7 to 13 vector store types.
            case 0:
                return UsageImagesParams.Size.a();
            case 1:
                return UsageImagesParams.Source.a();
            case 2:
                return UsageModerationsParams.BucketWidth.a();
            case 3:
                return UsageModerationsParams.GroupBy.a();
            case 4:
                return UsageVectorStoresParams.BucketWidth.a();
            case 5:
                return UsageVectorStoresParams.GroupBy.a();
            case 6:
                return UserListParams.Order.a();
            // For example, index 7 returns the result of VectorStore.Status.a().
            case 7:
                return VectorStore.Status.a();
            case 8:
                return VectorStoreFile.LastError.Code.a();
            case 9:
                return VectorStoreFile.Status.a();
            case 10:
                return VectorStoreFileBatch.Status.a();
            case 11:
                return VectorStoreListParams.Order.a();
            case 12:
                return VectorStoreSearchParams.RankingOptions.Ranker.a();
            case 13:
                return VectorStoreSearchResponse.Content.Type.a();
            // 14 is the skill version list order, 15 to 20 are video types, and 21 to 26 are web
            // search tool types.
            case 14:
                return VersionListParams.Order.a();
            case 15:
                return Video.Status.a();
            case 16:
                return VideoDownloadContentParams.Variant.a();
            case 17:
                return VideoListParams.Order.a();
            case 18:
                return VideoModel.a();
            case 19:
                return VideoSeconds.a();
            case 20:
                return VideoSize.a();
            case 21:
                return WebSearchPreviewTool.SearchContentType.a();
            case 22:
                return WebSearchPreviewTool.SearchContextSize.a();
            case 23:
                return WebSearchPreviewTool.Type.a();
            case 24:
                return WebSearchTool.SearchContextSize.a();
            case 25:
                return WebSearchTool.Type.a();
            // Index 26, any negative index and any index above 26 all reach this call, so a bad
            // index yields a value instead of an exception.
            default:
                return WebSearchTool.UserLocation.Type.a();
        }
    }
}

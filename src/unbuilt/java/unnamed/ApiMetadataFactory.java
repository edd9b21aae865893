/*
 * Builds an ApiMetadata from ComplianceOptions constructed with -1, -1, 0 and true, passing false
 * as the second constructor argument.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;

public abstract class ApiMetadataFactory {

    public static ApiMetadata create() {
        int code = AuthApiInitializer.DEFAULT_CODE;
        Parcelable.Creator<ComplianceOptions> complianceCreator = ComplianceOptions.CREATOR;
        ComplianceOptions.Builder builder = new ComplianceOptions.Builder();
        ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
        Parcelable.Creator<ApiMetadata> metadataCreator = ApiMetadata.CREATOR;
        ApiMetadata.Builder b = new ApiMetadata.Builder();
        b.a = complianceOptions;
        ApiMetadata metadata = new ApiMetadata(complianceOptions, false);
        // Each call builds and returns a new ApiMetadata; nothing is cached between calls.
        metadata.h = b.b;
        return metadata;
    }
}

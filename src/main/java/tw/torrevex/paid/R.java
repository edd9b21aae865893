package tw.torrevex.paid;

public final class R {
    private R(){
    }
    static public final class id {
        static public int status_text = 2131296917;
        static public int check_license_button = 2131296450;

        private id(){
        }
    }
    static public final class layout {
        static public int license_checking_terminal = 2131492941;

        private layout(){
        }
    }
    static public final class string {
        static public int app_name = 2131886144;
        static public int firebase_database_url = 2131886275;
        static public int gcm_defaultSenderId = 2131886280;
        static public int google_api_key = 2131886286;
        static public int google_app_id = 2131886287;
        static public int google_crash_reporting_api_key = 2131886288;
        static public int google_storage_bucket = 2131886290;
        static public int project_id = 2131886661;
        static public int application_error = 2131886146;
        static public int unlicensed_dialog_title = 2131886720;
        static public int unlicensed_dialog_body = 2131886718;
        static public int admob_app_id = 2131886109;
        static public int default_web_client_id = 2131886250;
        static public int admob_interstitial_ad_unit_id = 2131886111;
        static public int allow = 2131886113;
        static public int dont_allow = 2131886252;
        static public int unlicensed_dialog_retry_body = 2131886719;
        static public int admob_banner_ad_unit_id = 2131886110;
        static public int buy_button = 2131886171;
        static public int paid_version = 2131886466;
        static public int paid_version_confirming = 2131886467;
        static public int paid_version_non_licensed = 2131886468;
        static public int check_license = 2131886220;
        static public int quit_button = 2131886662;
        static public int checking_license = 2131886221;
        static public int retry_button = 2131886671;
        static public int input_method_info_id = 2131886307;

        private string(){
        }
    }
    static public final class xml {
        static public int method = 2132082733;
        static public int backup_rules = 2132082688;

        private xml(){
        }
    }
}

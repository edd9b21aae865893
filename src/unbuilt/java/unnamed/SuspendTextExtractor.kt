package unnamed

interface SuspendTextExtractor {

    /**
     * Fetches text, or null if not available.
     */
    suspend fun fetchText(): String?

    // First capture group of the fetched text, or null when there is no text or no match.
    suspend fun fetchAlternate(): String? {
        // An optional group that took no part in the match yields an empty string, not null.
        return fetchText()?.let { MatchPatterns.groupPattern.find(it)?.groupValues?.get(1) }
    }
}

/*
 * Exposes a list of Candidate objects and the currently selected one.
 */
package unnamed;

import java.util.List;

import tw.torrevex.core.engine.Candidate;

public interface CandidateProvider {
	public List<Candidate> getCandidates();
	public Candidate getSelectedCandidate();
}

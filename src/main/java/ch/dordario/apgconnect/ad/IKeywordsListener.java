package ch.dordario.apgconnect.ad;

import java.util.Set;

/**
 * Listener for updated advertising keywords.
 */
public interface IKeywordsListener {

    void didUpdateKeywords(Set<String> keywords);
}

// Stands in for the part of WeChat's server that the app's backend asks when a user signs in with WeChat,
// which cannot be had: the sign-in stand-in issues a one-time authorization code for a WeChat user (unionId),
// as WeChat does when its user confirms the app's SendAuth request, and the backend (AuthRoutes' wxlogin)
// exchanges only codes issued here, each once.
package backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WeChatSignIn {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    /** A new authorization code that signs in as the WeChat user unionId. */
    public String issueCode(String unionId) {
        String code = "wx" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        codes.put(code, unionId);
        return code;
    }

    /** The unionId the code was issued for, or null for a code never issued or already used. */
    public String redeem(String code) {
        return code == null ? null : codes.remove(code);
    }
}

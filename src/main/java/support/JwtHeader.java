/*
 * A raw HashMap of JWT header entries, which JwtGenerator copies into the token header.
 */
package support;

import java.util.HashMap;

public final class JwtHeader extends HashMap {
}

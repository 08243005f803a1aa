/*
 * Maps a subject X.509 certificate to a root certificate, the lookup left to implementers.
 */
package app.security;

import java.security.cert.X509Certificate;

public interface TrustRootResolver {
    X509Certificate resolveRoot(X509Certificate subject);
}

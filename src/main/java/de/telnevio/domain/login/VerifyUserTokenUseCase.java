/*
 * Bundles four repositories into one use case, each stored once as a public final field. No
 * verification logic appears here, so anything using these collaborators must read the fields
 * directly.
 */
package de.telnevio.domain.login;

import auth.UserTokenStore;

import device.UserRepository;

import app.auth.model.TokenStore;

import tracking3.TrackingRepository;

public final class VerifyUserTokenUseCase {
    public final TokenStore tokenRepository;
    public final UserTokenStore authRepository;
    public final TrackingRepository sessionStore;
    public final UserRepository userRepository;

    /**
     * Arguments are kept as given, with no checks or copying.
     */
    public VerifyUserTokenUseCase(TokenStore tokenRepository,
                                   UserTokenStore authRepository,
                                   TrackingRepository sessionStore,
                                   UserRepository userRepository) {
        this.tokenRepository = tokenRepository;
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        this.userRepository = userRepository;
    }
}

package de.telnevio.domain.login;

import Hm.u_2;

import auth.UserTokenStore;

import device.UserRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import token.TokenRepository;

import tracking3.TrackingRepository;

public final class VerifyUserTokenUseCase {
    public final TokenRepository tokenRepository;
    public final UserTokenStore authRepository;
    public final TrackingRepository sessionStore;
    public final UserRepository userRepository;

    public VerifyUserTokenUseCase(TokenRepository tokenRepository,
                                   UserTokenStore authRepository,
                                   TrackingRepository sessionStore,
                                   UserRepository userRepository) {
        this.tokenRepository = tokenRepository;
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        this.userRepository = userRepository;
    }

    /**
     * Chains two flatMapLatest steps: first the access token is obtained or refreshed, then each
     * result is mapped through two later stages.
     */
    public final ChannelFlowTransformLatest invoke() {
        VerifyUserTokenUseCase$invoke$1 getOrRefreshAccessToken = new VerifyUserTokenUseCase$invoke$1(this, null);
        // A new token value cancels whatever the first stage was still doing for the previous one.
        ChannelFlowTransformLatest flatMap = FlowKt.transformLatest(new u_2<>(getOrRefreshAccessToken),
                new VerifyUserTokenUseCase$invoke$$inlined$flatMapLatest$1(this, null));
        // The second stage is also latest-only, so only the newest upstream value is ever
        // processed to the end.
        return FlowKt.transformLatest(flatMap, new VerifyUserTokenUseCase$invoke$$inlined$flatMapLatest$2(this, null));
    }
}

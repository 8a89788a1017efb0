package de.telnevio.domain.login;

import auth.UserTokenStore;

import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import tracking3.TrackingRepository;

public final class LogoutUseCase {
    public final UserTokenStore authRepository;
    public final TrackingRepository sessionStore;

    public LogoutUseCase(UserTokenStore authRepository, TrackingRepository sessionStore) {
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
    }

    /**
     * The onStart block runs before the logout flow from the token store is collected, so it
     * always comes first even if logout then fails.
     */
    public final FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 invoke() {
        FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 map = this.authRepository.logout();
        LogoutUseCase$invoke$1 onStart = new LogoutUseCase$invoke$1(this, null);
        return new FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1(map, onStart);
    }
}

package app.di2

import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.CoreRepository
import app.universe.state2.UniverseStateSource

/**
 * Factory for CheckCommissioningSupportedUseCase.
 */
class CommissioningSupportUseCaseFactory() :
    Function2<xn.a_2, un.a_2, CheckCommissioningSupportedUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): CheckCommissioningSupportedUseCase {
        // CoreRepository is resolved with p2, UniverseStateSource by class with a null qualifier;
        // the constructor expects this order.
        return CheckCommissioningSupportedUseCase(
            p1.b(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    CoreRepository::class.java
                ), null
            ) as CoreRepository,
            p1.b(UniverseStateSource::class, null) as UniverseStateSource
        )
    }
}

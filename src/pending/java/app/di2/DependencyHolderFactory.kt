package app.di2

import coroutine.DependencyHolder
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds a DependencyHolder from the GridSettingRepository resolved from p1 with p2.
 */
class DependencyHolderFactory() : Function2<xn.a_2, un.a_2, DependencyHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): DependencyHolder {
        return DependencyHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", GridSettingRepository::class.java), null) as GridSettingRepository)
    }
}

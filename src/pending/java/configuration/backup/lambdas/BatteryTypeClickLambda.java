/*
 * Click handler that reports a backup option's type to a selection callback.
 */
package configuration.backup.lambdas;

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BatteryTypeClickLambda implements Function0 {
    public final Function1 onSelected;
    public final BackupOption item;

    public BatteryTypeClickLambda(Function1 function1, BackupOption item) {
        this.onSelected = function1;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Reads the type at click time and forwards it; whatever the callback returns is discarded
        // in favour of Unit.
        TalviDorType talviDorType = item.backupType;
        this.onSelected.invoke(talviDorType);
        return Unit.INSTANCE;
    }
}

package connectionmode

import app.device2.GarvaVoRequestType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The request type travels as a wire name: the own device, the plant, or any other device id. */
class ModeMappingTest {
    @Test
    fun wireNamesMapBothWays() {
        assertEquals(GarvaVoRequestType.ComponentId.CurrentDevice, "IGULD:SELF".fromWireName())
        assertEquals(GarvaVoRequestType.Plant, "plant".fromWireName())
        assertEquals(GarvaVoRequestType.ComponentId.OtherDevice("IGULD:1234"), "IGULD:1234".fromWireName())

        assertEquals("IGULD:SELF", GarvaVoRequestType.ComponentId.CurrentDevice.toWireName())
        assertEquals("plant", GarvaVoRequestType.Plant.toWireName())
        assertEquals("IGULD:1234", GarvaVoRequestType.ComponentId.OtherDevice("IGULD:1234").toWireName())
    }
}

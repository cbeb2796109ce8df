/*
 * Checks that a Tank written by pack and read back through the byte-array constructor keeps
 * extreme, negative and large values in each field.
 */
package CalveRa;

import static org.junit.Assert.*;

import org.junit.Test;

public class TankTest {

    @Test
    public void recordFormatKeepsNegativeAndLargeValues() {
        Tank tank = new Tank(Long.MAX_VALUE, -1, 0xFFFFFFFFL);
        tank.timestamp = Long.MIN_VALUE + 0x80;
        byte[] record = tank.pack();
        assertEquals(32, record.length);

        Tank read = new Tank(record);
        assertEquals(Long.MIN_VALUE + 0x80, read.timestamp);
        assertEquals(Long.MAX_VALUE, read.getKm());
        assertEquals(-1, read.getAmount());
        assertEquals(0xFFFFFFFFL, read.getPriceLiter());
    }
}

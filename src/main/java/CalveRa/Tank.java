package CalveRa;

//FORMAT (4 x long, 32 bajtov)
//timestamp;newKm;amount;priceLiter

public class Tank {
    
    /**
     * Milliseconds at creation, from System.currentTimeMillis.
     */
    long timestamp;           
    long newKm;		      //kilometere pri novom tankovani (namiesto posledneho kiometeroveho stavu)
    long amount;	      //kolko nacapkal
    long priceLiter;

    int recordId;

    /**
     * konstruktor dostane iba posledne data o tankani
     * @param newKm
     * @param amount
     * @param priceLiter
     */
    Tank(long newKm, long amount, long priceLiter) {
	timestamp = System.currentTimeMillis();
	this.newKm = newKm;
	this.amount = amount;
	this.priceLiter = priceLiter;
    }

    /**
     * recordId is left at 0 here. Only the two-argument constructor sets it.
     */
    Tank(byte[] bytes) {
	unpack(bytes);
    }

    Tank(int recordId, byte[] bytes) {
	this.recordId = recordId;
	unpack(bytes);
    }


    public long getKm() {
	return newKm;
    }

    public long getAmount() {
	return amount;
    }

    public long getPriceLiter() {
	return priceLiter;
    }

    /**
     * nacita hodnoty zo zaznamu databazy
     * @param record
     */
    void unpack(byte[] record) {
	timestamp = Converter.unpackLong(record, 0);
	newKm = Converter.unpackLong(record, 8);
	amount = Converter.unpackLong(record, 16);
	priceLiter = Converter.unpackLong(record, 24);
	
    }

    /**
     * zabali hodnoty do zaznamu databazy
     */
    byte[] pack() {
	// 32-byte layout of four longs at offsets 0, 8, 16 and 24. The order must match unpack.
	byte[] record = new byte[32];
	Converter.packLong(record, 0, timestamp);
	Converter.packLong(record, 8, newKm);
	Converter.packLong(record, 16, amount);
	Converter.packLong(record, 24, priceLiter);
	return record;
    }

}

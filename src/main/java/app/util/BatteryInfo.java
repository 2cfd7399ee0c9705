/*
 * Mutable holder for a battery's readings (status, percent, temperature, voltage, cycles,
 * capacity, health) and its identity (model, manufacture date, type, chemistry). Several pairs of
 * setter and getter names alias the same fields. For example, setBatteryLevel(80) makes
 * getBatteryPercent(), getLevel() and getBatteryLevel() all return 80.
 */
package app.util;

public class BatteryInfo {
    public int batteryStatus;
    public int batteryPercent;
    public int temperature;
    public int voltage;

    public int cycleCount;
    public int remainingCapacity;

    public int sohHealth;
    public String manufacturedDate;
    public String modelNumber;
    public int batteryType;

    /**
     * Both statics are shared by every instance, and no method in this class reads or writes them.
     */
    public static int nextId = 1;
    public static int counter;

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int status) {
        this.batteryStatus = status;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int percent) {
        this.batteryPercent = percent;
    }

    public String getManufacturedDate() {
        return manufacturedDate;
    }

    public void setManufacturedDate(String manufacturedDate) {
        this.manufacturedDate = manufacturedDate;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public int getSohHealth() {
        return sohHealth;
    }

    public void setSohHealth(int sohHealth) {
        this.sohHealth = sohHealth;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getVoltage() {
        return this.voltage;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public int getCycleCount() {
        return this.cycleCount;
    }

    public void setRemainingCapacity(int remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    public int getRemainingCapacity() {
        return this.remainingCapacity;
    }

    // the scanner's battery as CommandRelay reads it from its parameters and DeviceReporter reports it
    public String batteryChemistry;

    /**
     * Alias of setBatteryPercent that writes the same field.
     */
    public void setBatteryLevel(int level) { this.batteryPercent = level; }

    /**
     * Boxes the primitive percent, so it never returns null.
     */
    public Integer getBatteryLevel() { return batteryPercent; }

    public int getLevel() { return batteryPercent; }

    public void setBatteryVoltage(int voltage) { this.voltage = voltage; }

    public Integer getBatteryVoltage() { return voltage; }

    /**
     * Health is kept as the int sohHealth, and getBatteryHealth gives it back as text, so 95
     * becomes "95".
     */
    public void setBatteryHealth(int health) { this.sohHealth = health; }

    public String getBatteryHealth() { return String.valueOf(sohHealth); }

    /**
     * Charge is stored into remainingCapacity, so getChargeLevel and getRemainingCapacity always
     * agree.
     */
    public void setBatteryCharge(int charge) { this.remainingCapacity = charge; }

    public Integer getChargeLevel() { return remainingCapacity; }

    public void setBatteryCycles(int cycles) { this.cycleCount = cycles; }

    public Integer getChargeCycles() { return cycleCount; }

    /**
     * The mode string is stored as the chemistry, so getBatteryChemistry returns whatever was last
     * passed here.
     */
    public void setBatteryMode(String mode) { this.batteryChemistry = mode; }

    public String getBatteryChemistry() { return batteryChemistry; }

    /**
     * Trims the text and then parses it, so " 31 " gives 31. Non-numeric text, or null (trim then
     * throws NullPointerException, which is a RuntimeException), sets the temperature to 0 instead
     * of throwing.
     */
    public void setBatteryTemperature(String temperature) {
        try {
            this.temperature = Integer.parseInt(temperature.trim());
        } catch (RuntimeException e) {
            this.temperature = 0;
        }
    }

    public Integer getBatteryTemperature() { return temperature; }

    /** The detail screen's names: the battery's model and manufacture date, its charge thresholds (percent). */
    public int hiThreshold;
    public int loThreshold;

    /**
     * getTextModel and getManufactureDate are alternate names for modelNumber and
     * manufacturedDate.
     */
    public String getTextModel() { return modelNumber; }

    public String getManufactureDate() { return manufacturedDate; }

    public int getHiThreshold() { return hiThreshold; }

    public int getLoThreshold() { return loThreshold; }
}

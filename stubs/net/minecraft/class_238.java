// Stand-in for Minecraft's Box (class_238): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    /**
     * Corners are stored as given, whereas Minecraft's Box sorts each axis into its min and max.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_1323 = minX; field_1322 = minY; field_1321 = minZ;
        field_1320 = maxX; field_1325 = maxY; field_1324 = maxZ;
    }

    public class_238 method_1014(double value) {
        return new class_238(field_1323 - value, field_1322 - value, field_1321 - value, field_1320 + value, field_1325 + value, field_1324 + value);
    }

    public boolean method_994(class_238 box) {
        return field_1323 < box.field_1320 && field_1320 > box.field_1323 && field_1322 < box.field_1325
                && field_1325 > box.field_1322 && field_1321 < box.field_1324 && field_1324 > box.field_1321;
    }
}

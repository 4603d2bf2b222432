/*
 * Holds nine fixed step values, 100 through 900, rising by 100.
 */
package app.constants;

public abstract class StepValues {

    public static final int[] stepValues = new int[]{100,200,300,400,500,600,700,800,900};

}

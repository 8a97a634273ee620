/*
 * Stand-alone main that prints a fixed version string to standard output.
 */
package air.com.kiyatgames.tinyconquerors;

public class GetVersionCode {
	public static void main(String args[]) {
		System.out.println("1.3.5");
	}
}

/*
 * During class initialization sets defaultValue to 0 and creates four ThreadLocal objects kept in
 * a local array.
 */
package unnamed;

public abstract class ThreadLocalHolder {
	public static final int defaultValue;
	static{
		defaultValue = 0;
		ThreadLocal[] threadLocals = new ThreadLocal[4];
		for(int i = 0; i < 4; i++){
			threadLocals[i] = new ThreadLocal();
		}
	}
}

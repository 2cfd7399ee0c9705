/*
 * Holds integer constants RES_A to RES_AC. Most of them are consecutive, but the values do not
 * follow letter order everywhere: RES_B is one above RES_C, RES_D is one above RES_E, and RES_AB
 * and RES_AC lie far above the others, with RES_AC the lower of the two. As static final ints they
 * are compile-time constants that get copied into the code that uses them, so changing one means
 * recompiling that code.
 */
package app.util;

 public final class ResourceIds57 {
	public final static int RES_AC = 2131886810;
	public final static int RES_AA = 2131886119;
	public final static int RES_Z = 2131886118;
	public final static int RES_Y = 2131886117;
	public final static int RES_X = 2131886116;
	public final static int RES_W = 2131886115;
	public final static int RES_V = 2131886114;
	public final static int RES_U = 2131886113;
	public final static int RES_T = 2131886112;
	public final static int RES_S = 2131886111;
	public final static int RES_R = 2131886110;
	public final static int RES_Q = 2131886109;
	public final static int RES_P = 2131886108;
	public final static int RES_O = 2131886107;
	public final static int RES_N = 2131886106;
	public final static int RES_M = 2131886105;
	public final static int RES_L = 2131886104;
	public final static int RES_K = 2131886103;
	public final static int RES_J = 2131886102;
	public final static int RES_I = 2131886101;
	public final static int RES_H = 2131886100;
	public final static int RES_G = 2131886099;
	public final static int RES_F = 2131886098;
	public final static int RES_E = 2131886096;
	public final static int RES_D = 2131886097;
	public final static int RES_C = 2131886094;
	public final static int RES_B = 2131886095;
	public final static int RES_A = 2131886093;
	public final static int RES_AB = 2131886856;
}

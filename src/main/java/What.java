/**
 * Prints a fixed three-line identification text to standard output when run, ignoring any
 * arguments.
 */
public class What {
    public static void main(String[] args) {
        System.out.println(
                "@(#)/repo/cpp.sub.0/control/control_dm/prngc_proxy_jvm_lm prngcApi jvm\n" +
                        "@(#)CXC1721555 R95B001 2017-01-11 16:02:03 CET 868ab062-c79331c3-48ea\n" +
                        "@(#)git-rev:d02aa1c37ac409483b015fdd2556678236a077ab");
    }
}

/*
 * Where the JVM, with no library bound, would throw UnsatisfiedLinkError, a native method here
 * answers through NativeHandler.invoke with its name, return type and boxed arguments, the result
 * unboxed or, for void, discarded.
 */
package de.jalmetix.stubs.agent;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Set;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

/**
 * Stand-in host part for the native engine library (libscarped-android), which does not exist on the
 * JVM. Used as -javaagent:agent.jar=a/b/C1,a/b/C2 (see the pom's surefire argLine): in the named classes
 * every native method gets a body that calls {@link de.jalmetix.stubs.NativeHandler}, and
 * System.loadLibrary/load calls are dropped.
 */
public final class NativeStubAgent {
    static final Type HANDLER = Type.getObjectType("de/jalmetix/stubs/NativeHandler");
    static final Method INVOKE = Method.getMethod("Object invoke(String, Class, Object[])");

    public static void premain(String args, Instrumentation inst) {
        Set<String> targets = Set.of(args.split(","));
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> cls, ProtectionDomain pd, byte[] bytes) {
                if (name == null || !targets.contains(name)) return null;
                ClassReader cr = new ClassReader(bytes);
                ClassWriter cw = new ClassWriter(cr, ClassWriter.COMPUTE_MAXS);
                cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
                    @Override
                    public MethodVisitor visitMethod(int acc, String m, String desc, String sig, String[] ex) {
                        if ((acc & Opcodes.ACC_NATIVE) == 0) {
                            return new MethodVisitor(Opcodes.ASM9, super.visitMethod(acc, m, desc, sig, ex)) {
                                @Override
                                public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                                    if (owner.equals("java/lang/System") && (n.equals("loadLibrary") || n.equals("load"))) {
                                        // Popping the String argument leaves the stack as the void
                                        // call would; a missing library then raises no error.
                                        super.visitInsn(Opcodes.POP);   // drop the library name
                                    } else {
                                        super.visitMethodInsn(op, owner, n, d, itf);
                                    }
                                }
                            };
                        }
                        int a = acc & ~Opcodes.ACC_NATIVE;
                        GeneratorAdapter g = new GeneratorAdapter(super.visitMethod(a, m, desc, sig, ex), a, m, desc);
                        Type ret = Type.getReturnType(desc);
                        g.visitCode();
                        g.push(m);
                        g.push(ret);
                        g.loadArgArray();
                        g.invokeStatic(HANDLER, INVOKE);
                        if (ret.getSort() == Type.VOID) g.pop(); else g.unbox(ret);
                        g.returnValue();
                        g.endMethod();
                        return null;
                    }
                }, 0);
                return cw.toByteArray();
            }
        });
    }
}

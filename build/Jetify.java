// Build step (called by resources.sh): SmartRefreshLayout's AARs are compiled against the old
// support library and rely on the Android build's Jetifier to point them at AndroidX. This does
// the same for the class files under the given folder: each support-library class name in a
// class file's constant pool is replaced by its AndroidX name. Files without one stay untouched.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

public class Jetify {
    /**
     * Order matters, since the replacements run top to bottom: the ViewPager entry must come
     * before the general android/support/v4/view/ prefix, or ViewPager would become
     * androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        try (var files = Files.walk(Paths.get(args[0]))) {
            // The stream is cast to Iterable so the loop can call readAllBytes, whose IOException
            // a lambda could not throw.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                byte[] out = rewrite(in);
                // Only files with a renamed constant are written back.
                if (out != null) Files.write(p, out);
            }
        }
    }

    /** The class file with its Utf8 constants renamed, or null when nothing changes. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        // Extra room, since the AndroidX names are mostly longer than the support names.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Constant pool indexes start at 1, and count is one more than the last index.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // class file Utf8 constant.
                    String s = in.readUTF();
                    String r = s;
                    if (r.contains("android/support/"))
                        for (String[] m : MAP) r = r.replace(m[0], m[1]);
                    changed |= !r.equals(s);
                    out.writeUTF(r);
                }
                case 3, 4 -> out.writeInt(in.readInt());
                // Long and double constants take two pool slots, so the next index is skipped.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // The length of an unknown entry cannot be known, so copying stops here rather
                // than misreading the rest.
                default -> throw new IOException("constant tag " + tag);
            }
        }
        if (!changed) return null;
        // Everything after the pool is copied as it is. It refers to constants only by index, so
        // longer strings shift nothing.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }
}

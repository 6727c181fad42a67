/*
 * Starts the real application once, takes its main view, and drives that view through its
 * package-visible fields. Each test calls press, which fills the three text fields and clicks a
 * button inside one invokeAndWait call. The test then checks the file system, using awaitSource to
 * poll until an output file holds an expected declaration.
 */
package alnovel;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AlnovelViewTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static AlnovelView view;

    @BeforeClass public static void start() throws Exception {
        AlnovelApp.main(new String[0]);
        // The lookup runs on the Swing event thread, like every other access to the view in these
        // tests.
        SwingUtilities.invokeAndWait(() -> view = (AlnovelView) AlnovelApp.getApplication().getMainView());
    }

    @Test public void mainShowsTheFieldsAndButtons() {
        for (JComponent c : new JComponent[] {view.classFolder, view.codeFolder, view.projectName, view.decompile, view.delete}) {
            assertTrue(c.isShowing());
        }
    }

    @Test public void decompileWritesSrcAndRToGenAndSkipsInnerClasses() throws Exception {
        File classes = tmp.newFolder(), code = tmp.newFolder(), source = tmp.newFile("R.java");
        // One source yields three classes: R, Hello and the inner Hello$In. The test expects R
        // under gen, Hello under src, and no file for the inner class.
        Files.writeString(source.toPath(), "package p; public final class R {} class Hello { class In {} }");
        // Null arguments select the compiler's default streams; -d writes the package folder p
        // beneath classes.
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), source.getPath());
        press(view.decompile, classes.getPath(), code.getPath(), "proj");
        awaitSource(new File(code, "proj/src/p/Hello.java"), "class Hello {");
        awaitSource(new File(code, "proj/gen/p/R.java"), "public final class R {");
        assertFalse(new File(code, "proj/src/p/Hello$In.java").exists());
    }

    @Test public void deleteRemovesOnlyTheNamedProject() throws Exception {
        File code = tmp.newFolder(), source = new File(code, "proj/p/A.java"), beside = new File(code, "other");
        assertTrue(source.getParentFile().mkdirs() && beside.mkdir());
        Files.writeString(source.toPath(), "class A {}");
        // With an empty project name the view's guard skips deletion, so A.java must survive.
        press(view.delete, "", code.getPath(), "");
        assertTrue(source.exists());
        press(view.delete, "", code.getPath(), "proj");
        assertFalse(new File(code, "proj").exists());
        // The sibling folder shows that only code/proj was removed.
        assertTrue(beside.exists());
    }

    private static void press(JButton button, String classFolder, String codeFolder, String projectName) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            view.classFolder.setText(classFolder);
            view.codeFolder.setText(codeFolder);
            view.projectName.setText(projectName);
            button.doClick();
        });
    }

    private static void awaitSource(File file, String declaration) throws Exception {
        // The deadline is 60000 ms and each pass sleeps 200 ms, so there are about 300 checks
        // before the test fails with the file's path as the message.
        long end = System.currentTimeMillis() + 60000;
        // The loop requires both that the file exists and that its text contains the declaration,
        // so a file without that text keeps the loop waiting.
        while (!(file.exists() && Files.readString(file.toPath()).contains(declaration))) {
            assertTrue(file.getPath(), System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }
}

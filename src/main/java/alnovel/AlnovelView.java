/*
 * Builds one panel that collects a class folder, a code folder and a project name, and passes them
 * to ClassToJava when either of its two buttons is pressed. The first button sends the working
 * directory and all three texts to listFolder. The Delete button removes the project folder inside
 * the code folder.
 */
package alnovel;

import java.awt.GridLayout;
import java.io.File;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame: decompiles a class folder into a project, or deletes the project.
 */
public class AlnovelView extends FrameView {

    final JTextField classFolder = new JTextField(30);
    final JTextField codeFolder = new JTextField(30);
    final JTextField projectName = new JTextField(30);
    final JButton decompile = new JButton("Decompile");
    final JButton delete = new JButton("Delete");

    public AlnovelView(SingleFrameApplication app) {
        super(app);
        JPanel panel = new JPanel(new GridLayout(4, 2));
        // The array order fills the 4x2 grid row by row, so each label sits left of its field and
        // the two buttons share the last row.
        for (JComponent c : new JComponent[] {new JLabel("Class folder"), classFolder, new JLabel("Code folder"), codeFolder,
                new JLabel("Project name"), projectName, decompile, delete}) {
            panel.add(c);
        }
        decompile.addActionListener(e -> new ClassToJava().listFolder(System.getProperty("user.dir"),
                classFolder.getText(), codeFolder.getText(), projectName.getText()));
        delete.addActionListener(e -> {
            // Both texts must be non-empty, so a blank field leaves the disk untouched.
            if (!codeFolder.getText().isEmpty() && !projectName.getText().isEmpty()) {
                new ClassToJava().deleteFile(new File(codeFolder.getText(), projectName.getText()));
            }
        });
        setComponent(panel);
    }
}

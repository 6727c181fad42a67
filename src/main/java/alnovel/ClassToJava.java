/*
 * Runs the bundled jad tool on each class file found under a folder tree, writing Java sources
 * under codedir/apkname, and also removes folder trees recursively.
 */
package alnovel;

import java.io.File;
import java.io.IOException;

public class ClassToJava {
    public void listFolder(String thisjardir,String path,String codedir,String apkname){
            File file = new File(path);
            File[] list = file.listFiles();
            for (int i = 0;i<list.length;i++){
                if(list[i].isDirectory()){
                    listFolder(thisjardir,list[i].getPath(),codedir,apkname);
                }
               // Paths containing "$", such as Outer$Inner.class, are skipped.
               if(list[i].getPath().indexOf("$")==-1){
                   Process process=null;    //定义进程，用来控制该调用操作系统可执行性文件
                    try{
                     // R.class goes to the gen folder and every other file to src; the empty last
                     // part of String.join adds a trailing separator, so codedir "out" and apkname
                     // "app" give "-dout\app\gen\" on Windows.
                     if(list[i].getName().equals("R.class")){
                        process=Runtime.getRuntime().exec(new String[]{String.join(File.separator,thisjardir,"lib","jad","jad.exe"),"-sjava","-r","-o","-d"+String.join(File.separator,codedir,apkname,"gen",""),list[i].getPath()});    //对工程中的R.class重定向到工程中的gen文件夹中
                     }else{
                         process=Runtime.getRuntime().exec(new String[]{String.join(File.separator,thisjardir,"lib","jad","jad.exe"),"-sjava","-r","-o","-d"+String.join(File.separator,codedir,apkname,"src",""),list[i].getPath()});    //对工程中的class文件重定向到工程中的src文件夹中
                     }
                    } catch( IOException e){
                          System.out.println(e);
                    }
                  }
            }
    }
    public void deleteFile(File file){
        if(file.exists()){
            if(file.isFile())
                file.delete();
            else if(file.isDirectory()){
               File[] files=file.listFiles();  //取得file下所有文件和子目录
               for(int i=0;i<files.length;i++){
                   deleteFile(files[i]);
               }
            }
            // Reached after the children are deleted, so a directory is empty by then; a path that
            // does not exist is left untouched.
            file.delete();
        }
    }
}

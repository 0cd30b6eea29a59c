/*
 * Unit tests of the file-model DTOs. They check copying a model into its execution form and how
 * parameter text is parsed by TipoCampo. They also check that enum lookup matches names strictly
 * and that generated file names get a default .txt.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.ralronex.oxy.repository.enumerable.GrupoModeloArquivo;
import br.com.ralronex.oxy.repository.enumerable.TipoCampo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModeloArquivoTest {

    @Test
    void modelIsCopiedForExecution() {
        var modelo = new ModeloArquivoDTO();
        modelo.setNome("Remessa");
        modelo.setCodigo(9L);
        modelo.getSqls().add(ModeloArquivoSQLDTO.of("itens", "select 1"));
        modelo.getScripts().add(ModeloArquivoScriptDTO.of("gera", "linha()"));
        modelo.getTemplates().add(ModeloArquivoTemplateDTO.of("cabecalho", "HDR"));
        modelo.getParametros().add(ModeloArquivoParametroDTO.of("mes", "Mês", TipoCampo.NUMBER, "12"));

        // The copy keeps nome and the lists but drops codigo.
        var execucao = ModeloArquivoExecuteScriptDTO.of(modelo);

        assertEquals("Remessa", execucao.getNome());
        assertNull(execucao.getCodigo());
        assertEquals(modelo.getSqls(), execucao.getSqls());
        // SQL entries are equal but not the same objects, so editing the copy leaves the model
        // untouched.
        assertNotSame(modelo.getSqls().get(0), execucao.getSqls().get(0));
        assertEquals(modelo.getScripts(), execucao.getScripts());
        assertEquals(modelo.getTemplates(), execucao.getTemplates());
        // The default text 12 with NUMBER becomes the Long 12.
        assertEquals(12L, execucao.getParametros().get(0).getValor());
    }

    @Test
    void parameterValuesFollowTheirTipoCampo() {
        var sql = new ModeloArquivoExecuteSQLDTO();
        sql.setParametros(new ArrayList<>(List.of(ModeloArquivoParametroDTO.of("dia", "Dia", TipoCampo.DATE, "2024-01-31"))));
        // DATE text is parsed to a LocalDate once the list is set on an SQL entry.
        assertEquals(LocalDate.of(2024, 1, 31), sql.getParametros().get(0).getValor());
        // A TEXT parameter made without a value gives the empty string, not null.
        assertEquals("", ModeloArquivoParametroDTO.of("obs", "Obs", TipoCampo.TEXT).getValor());

        var gerado = ArquivoGeradoParametroDTO.of(1L, "ativo", TipoCampo.BOOLEAN, "TRUE");
        var copia = ModeloArquivoParametroDTO.of(gerado);
        // Copying a generated-file parameter parses TRUE to true but does not carry over a nome.
        assertEquals(true, copia.getValor());
        assertNull(copia.getNome());
        // ArquivoGeradoParametroDTO maps a null DATE to LocalDate.MAX, keeps NUMBER as text, and
        // turns BOOLEAN text sim into false.
        assertEquals(LocalDate.MAX, ArquivoGeradoParametroDTO.of(2L, "dia", TipoCampo.DATE, null).getValor());
        assertEquals("10", ArquivoGeradoParametroDTO.of(3L, "qtd", TipoCampo.NUMBER, "10").getValor());
        assertEquals(false, ArquivoGeradoParametroDTO.of(4L, "ativo", TipoCampo.BOOLEAN, "sim").getValor());

        assertEquals(TipoCampo.DATE, TipoCampo.fromValue("DATE"));
        // fromValue matches the exact constant name, so Data fails; NUMBER rejects 1.5, so it
        // takes whole numbers only.
        assertThrows(IllegalArgumentException.class, () -> TipoCampo.fromValue("Data"));
        assertThrows(NumberFormatException.class, () -> TipoCampo.NUMBER.parse("1.5"));
        assertEquals(GrupoModeloArquivo.TCE_PR_SIAP, GrupoModeloArquivo.fromValue("TCE_PR_SIAP"));
        assertThrows(IllegalArgumentException.class, () -> GrupoModeloArquivo.fromValue("Bancário"));
    }

    @Test
    void fileNameGetsTxtWhenItHasNoExtension() {
        var arquivo = new ModeloArquivoFileDTO(new byte[0], "remessa");
        // A name with no dot gets .txt appended.
        assertEquals("remessa.txt", arquivo.getFileName());
        assertEquals("remessa", arquivo.getMetaData());
        arquivo.setFileName("remessa.2024.csv");
        assertEquals("remessa.2024.csv", arquivo.getFileName());
        // getMetaData gives the raw name when there is no dot, and otherwise the part from the
        // last dot: .csv from remessa.2024.csv.
        assertEquals(".csv", arquivo.getMetaData());
    }
}
